/*
 * Renders an edit icon at a fixed 20 dp size through an invokable composable object.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

private object VexkMenuListItemLambda2 {
    @Composable
    operator fun invoke() {
        // No tint filter is applied, so the drawable keeps its colors, and a null description
        // leaves it unannounced by screen readers.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(AppIcons.edit.id),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
