/*
 * Holds a shared composable that draws the QrCode icon at 25 dp from its drawable resource id,
 * with no accessibility label.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Color.Unspecified applies no tint, so the drawable keeps its own colors rather than taking the
 * theme color.
 */
internal val ComposableSingletonsVexkTextFieldKt6: @Composable () -> Unit = {
    Icon(
        painter = painterResource(AppIcons.QrCode.id),
        contentDescription = null,
        modifier = Modifier.size(25.dp),
        tint = Color.Unspecified
    )
}
