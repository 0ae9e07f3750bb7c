/*
 * Renders SpotOrderLimitDialog once with fixed limit-buy values. Price and amount are passed as
 * strings next to four-digit decimal settings, and all three callbacks do nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val ComposableSingletonsVexkDialogKt3: @Composable () -> Unit = {
    SpotOrderLimitDialog(
        title = "Spot Order",
        description = "Do you want to place a Limit Spot purchase?",
        pair = "BTC/USDT",
        orderType = "Limit",
        buySellType = "Buy",
        orderPrice = "1231245.23",
        orderAmount = "9876543.0293",
        priceDecimalPoint = 4,
        amountDecimalPoint = 4,
        onPositiveClick = {},
        onDismiss = {},
        onNegativeClick = {}
    )
}
