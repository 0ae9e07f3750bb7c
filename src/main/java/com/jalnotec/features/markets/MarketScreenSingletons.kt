/*
 * Holds reusable composable lambdas as top-level values, so they can be passed wherever a
 * composable slot is expected; the two preview values chain together.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkBackground

val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.search,
        contentDescription = "search",
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * The transparent colour keeps the 1 dp of space but draws nothing visible.
 */
val transparentDivider: @Composable () -> Unit = {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color.Transparent
    )
}

val previewScreen: @Composable () -> Unit = {
    ForPreviewMarketsSpotScreen()
}

/**
 * Passes previewScreen as content, so the spot-screen preview renders inside VexkBackground.
 */
val previewBackground: @Composable () -> Unit = {
    VexkBackground(previewScreen)
}
