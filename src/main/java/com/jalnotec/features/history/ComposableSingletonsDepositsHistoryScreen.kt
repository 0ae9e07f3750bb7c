/*
 * Holds fixed icon and sample-item composables for the deposits history area, each stored as a
 * value in one object, so every reader gets the same lambda instance. The icons differ only in
 * source, size and tint: vector close icons tinted with the theme color, and resource-painted copy
 * and filter icons drawn in their own colors. lambda_10 builds on lambda_9 by placing the sample
 * list item inside VexkBackground.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkBackground

object `ComposableSingletons$DepositsHistoryScreenKt` {

    /**
     * Close icon tinted with the theme's primary color; contentDescription is null, so
     * accessibility services treat it as decorative.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.close,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
        )
    }

    /**
     * Same content as lambda_1, kept as a separate value.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.close,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
        )
    }

    /**
     * Copy icon loaded by resource id at a fixed 24.dp; Color.Unspecified applies no tint, so the
     * drawable keeps its own colors.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.copy.id),
            modifier = Modifier.Companion.size(24.dp),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }

    /**
     * Identical to lambda_3, as are lambda_5 and lambda_6.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.copy.id),
            modifier = Modifier.Companion.size(24.dp),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.copy.id),
            modifier = Modifier.Companion.size(24.dp),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.copy.id),
            modifier = Modifier.Companion.size(24.dp),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }

    /**
     * Filter icon with no size modifier, so Icon's default sizing applies.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.filter.id),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }

    /**
     * Copy icon like lambda_3 but without the 24.dp modifier, so its size comes from Icon's
     * default sizing.
     */
    internal val lambda_8: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.copy.id),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }

    // Sample deposit history entry with a no-op callback.
    internal val lambda_9: @Composable () -> Unit = {
        DepositHistoryListItem(
            Modifier.Companion.fillMaxWidth(),
            Vocabulary.localization,
            LocalContext.current,
            HistoryWalletDepositWithdraw(
                "2023101917151234",
                "BTC",
                "1",
                "1234.012345",
                "0.0231",
                "3",
                "ksuhfskuhk45dfhdfgdfgdhfb",
                "https://daum.net/",
                "2",
            ),
            { _, _ -> },
        )
    }

    /**
     * Wraps the sample entry from lambda_9 in VexkBackground; lambda_9 is read when this lambda
     * runs, not when the object is created.
     */
    internal val lambda_10: @Composable () -> Unit = {
        VexkBackground(lambda_9)
    }
}
