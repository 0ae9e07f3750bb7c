/*
 * Composes GoStoreDialog with a dismiss handler that does nothing when invoked.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val VexkDialogLambda14: @Composable () -> Unit = {
  GoStoreDialog(onDismiss = VexkDialogLambda14Action)
}
