/*
 * Holds ready-made composable lambdas: a centered white "Sell" label, close and search icons
 * tinted with the theme's primary color, and a call that renders IncreaseBalanceBuyScreen.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController

import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite

/**
 * The label is a fixed literal, centered within whatever width the caller gives it.
 */
internal val `lambda-1`: @Composable () -> Unit = {
    VexkText(
        type = VexkTextType.bodySmallGrey,
        text = "Sell",
        color = textWhite,
        textAlign = TextAlign.Center
    )
}

internal val `lambda-2`: @Composable () -> Unit = {
    Icon(AppIcons.close, "", tint = MaterialTheme.colorScheme.primary)
}

internal val `lambda-3`: @Composable () -> Unit = {
    Icon(AppIcons.search, "search", tint = MaterialTheme.colorScheme.primary)
}

internal val `lambda-4`: @Composable () -> Unit = {
    Icon(AppIcons.close, "", tint = MaterialTheme.colorScheme.primary)
}

/**
 * The controller is newly remembered here, so the screen is not tied to any outer navigation host.
 */
internal val `lambda-5`: @Composable () -> Unit = {
    IncreaseBalanceBuyScreen(rememberNavController())
}
