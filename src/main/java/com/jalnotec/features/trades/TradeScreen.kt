/*
 * Holds reusable composable content for the trade screens: icons, a spacer-like divider, empty
 * placeholders and explanatory text for each order type. Each value is a no-argument @Composable
 * lambda in an internal top-level val, so code in this module can pass it as slot content or call
 * it during composition. None of them holds state; each only emits UI when invoked.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

/**
 * A null content description marks the icon as decorative, and Color.Unspecified turns off tinting
 * so the drawable keeps its own colors.
 */
internal val feeIcon = @Composable {
    Icon(
        painterResource(id = AppIcons.fee.id), null, tint = Color.Unspecified
    )
}

/**
 * Uses the same setup as feeIcon, for the chart-off drawable.
 */
internal val chartOffIcon = @Composable {
    Icon(
        painterResource(id = AppIcons.chartOff.id), null, tint = Color.Unspecified
    )
}

// Empty slot content
internal val emptyContent = @Composable {

}

// Empty slot content
internal val emptyContentSecondary = @Composable {

}

/**
 * Takes up 1.dp of height across the full width without drawing anything, so it serves as a thin
 * gap between rows.
 */
internal val tradeTransparentDivider = @Composable {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color.Transparent
    )
}

/**
 * Unlike the other drawable icons, this one has a content description, so accessibility services
 * announce it.
 */
internal val historyIcon = @Composable {
    Icon(
        painterResource(id = AppIcons.history.id),
        "order history", modifier = Modifier, tint = Color.Unspecified
    )
}

/**
 * Each order-type explanation uses the same text style and 12.dp padding on every side, and only
 * the message differs.
 */
internal val limitOrderInfo = @Composable {
    VexkText(
        modifier = Modifier.padding(12.dp), type = VexkTextType.bodyMediumWhite, "A Limit order is to buy or sell at a specific price or better, Limit orders are not guaranteed to execute."
    )
}

internal val marketOrderInfo = @Composable {
    VexkText(
        modifier = Modifier.padding(12.dp), type = VexkTextType.bodyMediumWhite,
        "Market order is immediately matched to the best available market price."
    )
}

internal val stopLimitOrderInfo = @Composable {
    VexkText(
        modifier = Modifier.padding(12.dp), type = VexkTextType.bodyMediumWhite,
        "A stop-limit is a orer that has both a stop price and a limit price. When the stop price is reached, it triggers the limit order."
    )
}

internal val trailingStopOrderInfo = @Composable {
    VexkText(
        modifier = Modifier.padding(12.dp), type = VexkTextType.bodyMediumWhite,
        "Trailing Stop orders allow traders to send a pre-set order to the market when a market swing takes place. When the latest price reaches the highest/lowest price(1 +- trailing delta) after an order is submitted, this triggers the order to be executed as a limit order."
    )
}

internal val ocoOrderInfo = @Composable {
    VexkText(
        modifier = Modifier.padding(12.dp), type = VexkTextType.bodyMediumWhite,
        "An OCO (One-Cancels-the-Other) order contains a limit order and a stop limit order. When either of the orders is triggered, the other order will be canceled. And if either of the orders is canceled, the other order will be canceled as well."
    )
}

/**
 * Draws the close vector from AppIcons, tinted with the theme's primary color.
 */
internal val closeIcon = @Composable {
    Icon(imageVector = AppIcons.close, contentDescription = "", tint = MaterialTheme.colorScheme.primary)
}

/**
 * Renders exactly like closeIcon.
 */
internal val closeIconSecondary = @Composable {
    Icon(imageVector = AppIcons.close, contentDescription = "", tint = MaterialTheme.colorScheme.primary)
}
