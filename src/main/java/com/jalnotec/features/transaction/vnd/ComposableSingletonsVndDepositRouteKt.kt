/*
 * Keeps four composable lambdas as vals of a singleton object, so each is built once when the
 * object initializes and every caller reads the same instance; the bodies are identical and differ
 * only by property name.
 */
package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.AppIcons

// Shared composable lambdas for VndDepositRoute: each draws the 24dp "copy" icon without a tint.
object `ComposableSingletons$VndDepositRouteKt` {

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppIcons.Copy.id),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * Color.Unspecified makes Icon draw the painter's own colors rather than the current content
     * color.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppIcons.Copy.id),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * Modifier.size asks for a 24dp square, still bounded by the parent's constraints.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppIcons.Copy.id),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * Same body as lambda_1, so editing one lambda leaves the other three unchanged.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppIcons.Copy.id),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
