/*
 * Stored composable that draws the same primary-tinted search icon as walletsRouteLambda10, but
 * with the shorter accessibility label "search".
 */
package com.jalnotec.features.wallets

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.AppIcons

internal val walletsRouteLambda11: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.search,
        contentDescription = "search",
        tint = MaterialTheme.colorScheme.primary,
    )
}
