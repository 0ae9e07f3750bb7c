/*
 * Provides a full-width, transparent, 1.dp divider for the trade chart that draws nothing but
 * reserves one row of height as a spacer.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal val chartTransparentDivider = @Composable {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color.Transparent
    )
}
