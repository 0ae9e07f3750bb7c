/*
 * Stored composable that loads the information icon through painterResource from its id and draws
 * it untinted, since Color.Unspecified applies no tint; labelled "info".
 */
package com.jalnotec.features.wallets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnotec.core.ui.AppIcons

internal val walletsRouteLambda8: @Composable () -> Unit = {
    Icon(
        painter = painterResource(AppIcons.information.id),
        contentDescription = "info",
        tint = Color.Unspecified,
    )
}
