/*
 * Holds fixed composable lambdas for the home UI: empty slots, a notification icon wrapped in a
 * badged box, a language icon, and grey small-body labels for BTC, VND and USDT in row slots. Some
 * lambdas reference others, so the badged box takes lambda2 and lambda3, and lambda11 wraps
 * lambda10 in VexkBackground. lambda10 renders HomeScreen with its own navigation controller.
 */
package com.jalnotec.features.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkBackground
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

internal object ComposableSingletonsHomeScreenKt {
    internal val lambda1: @Composable () -> Unit = { }

    internal val lambda2: @Composable BoxScope.() -> Unit = { }

    /**
     * Color.Unspecified applies no tint, so the icon keeps the drawable's own colors at 20 dp.
     */
    internal val lambda3: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(AppIcons.notifications.id),
            contentDescription = "notification",
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * The badge slot is the empty lambda2, so no badge content is drawn over the notification
     * icon.
     */
    internal val lambda4: @Composable () -> Unit = {
        BadgedBox(badge = lambda2, content = lambda3)
    }

    internal val lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppIcons.language.id),
            contentDescription = "change language",
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
    }

    internal val lambda6: @Composable RowScope.() -> Unit = {
        VexkText(type = VexkTextType.bodySmallGrey, text = "BTC")
    }

    internal val lambda7: @Composable RowScope.() -> Unit = {
        VexkText(type = VexkTextType.bodySmallGrey, text = "VND")
    }

    internal val lambda8: @Composable RowScope.() -> Unit = { }

    internal val lambda9: @Composable RowScope.() -> Unit = {
        VexkText(type = VexkTextType.bodySmallGrey, text = "USDT")
    }

    /**
     * rememberNavController creates a controller kept in this composition, not one shared with
     * other screens.
     */
    internal val lambda10: @Composable () -> Unit = {
        HomeScreen(navController = rememberNavController())
    }

    internal val lambda11: @Composable () -> Unit = {
        VexkBackground(lambda10)
    }
}
