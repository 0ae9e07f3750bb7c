/*
 * Draws the close icon at a fixed 25 dp size, tinted with the current Material theme's primary
 * colour.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val VexkDialogLambda1: @Composable () -> Unit = {
  Icon(AppIcons.close, "", Modifier.size(25.dp), MaterialTheme.colorScheme.primary)
}
