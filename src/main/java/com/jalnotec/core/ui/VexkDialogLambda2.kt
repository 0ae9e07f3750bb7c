/*
 * Composes VexkAlertDialog with two sample strings and a single no-op callback.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val VexkDialogLambda2: @Composable () -> Unit = {
  VexkAlertDialog("Sample Dialog", "sample sample sample sample", VexkDialogLambda2Action)
}
