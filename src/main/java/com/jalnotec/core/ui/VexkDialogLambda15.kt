/*
 * Composes VexkDialog with two fixed sample strings and three callbacks, each of which does
 * nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val VexkDialogLambda15: @Composable () -> Unit = {
  VexkDialog(
    "Sample Dialog",
    "sample sample sample sample",
    VexkDialogLambda15Action1,
    VexkDialogLambda15Action2,
    VexkDialogLambda15Action3
  )
}
