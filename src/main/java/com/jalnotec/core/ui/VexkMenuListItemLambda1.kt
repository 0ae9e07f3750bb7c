/*
 * Draws a 20 dp edit icon when this composable object is invoked.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

private object VexkMenuListItemLambda1 {
    @Composable
    operator fun invoke() {
        // Unspecified tint keeps the drawable's own colors, and a null description marks the icon
        // as decorative for accessibility.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(AppIcons.edit.id),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
