/*
 * Stored composable that draws the history image, loaded by resource id and labelled "history";
 * Color.Unspecified tint keeps the image's own colors instead of recoloring it.
 */
package com.jalnotec.features.wallets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnotec.core.ui.AppIcons

internal val walletsRouteLambda7: @Composable () -> Unit = {
    Icon(
        painter = painterResource(AppIcons.history.id),
        contentDescription = "history",
        tint = Color.Unspecified,
    )
}
