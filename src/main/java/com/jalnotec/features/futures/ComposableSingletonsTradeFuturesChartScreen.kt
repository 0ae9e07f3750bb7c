/*
 * Provides one shared composable lambda that draws a line meant to stay invisible.
 */
package com.jalnotec.features.futures

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The transparent color hides the 1dp full-width divider, so it only adds one dp of vertical
 * space.
 */
internal val lambda1: @Composable () -> Unit = {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color.Transparent
    )
}
