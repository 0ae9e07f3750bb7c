/*
 * Draws the close icon with no size modifier, using the theme's primary colour as its tint.
 */
package com.jalnotec.core.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val VexkDialogLambda12: @Composable () -> Unit = {
  Icon(AppIcons.close, "", tint = MaterialTheme.colorScheme.primary)
}
