/*
 * Holds a shared composable that draws the LineMinus icon at 30 dp, tinted with onPrimaryContainer
 * from the current MaterialTheme, with no accessibility label.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A null contentDescription marks the icon as decorative, so screen readers skip it.
 */
internal val ComposableSingletonsVexkTextFieldKt1: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.LineMinus,
        contentDescription = null,
        modifier = Modifier.size(30.dp),
        tint = MaterialTheme.colorScheme.onPrimaryContainer
    )
}
