/*
 * Composes a titled menu item carrying a longer explanatory description and a click handler, using
 * named arguments.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

private object VexkMenuListItemLambda17 {
    @Composable
    operator fun invoke() {
        TextMenuItemWithDescription(
            title = "Set Currency / Amount",
            description = "Email and app push notification language settings and Select whether you want to receive marketing emails from us.",
            onClick = {},
        )
    }
}
