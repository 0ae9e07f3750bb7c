package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Full-width 1dp divider drawn transparent, used as spacing. */
internal val walletsRouteLambda2: @Composable () -> Unit = {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color.Transparent
    )
}
