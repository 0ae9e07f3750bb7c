/*
 * Shows the close icon at Icon's default size, tinted with the theme's primary colour.
 */
package com.jalnotec.core.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val VexkDialogLambda11: @Composable () -> Unit = {
  Icon(AppIcons.close, "", tint = MaterialTheme.colorScheme.primary)
}
