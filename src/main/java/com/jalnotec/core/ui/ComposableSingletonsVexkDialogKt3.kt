package com.jalnotec.core.ui

import androidx.compose.runtime.Composer

internal object ComposableSingletonsVexkDialogKt3 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // There is no skip check here, so every call composes the dialog with fixed sample values and
    // precision 4.
    SpotOrderLimitDialog(
        headline = "Spot Order",
        subhead = "Do you want to place a Limit Spot purchase?",
        pair = "BTC/USDT",
        orderType = "Limit",
        side = "Buy",
        price = "1231245.23",
        amount = "9876543.0293",
        pricePrecision = 4,
        amountPrecision = 4,
        onConfirm = {},
        onDismiss = {},
        onClickItem = {}
    )
  }
}
