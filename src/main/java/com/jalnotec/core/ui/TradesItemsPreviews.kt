/*
 * Renders trade-screen and balance-screen list items in the IDE preview, so their layout can be
 * checked without running the app. Every callback passed is an empty lambda, so clicks, toggles
 * and ratio changes do nothing here. The functions share no state, and each calls one item
 * composable once.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.localization.Vocabulary
import java.time.Instant
import java.util.Date

// Preview composables for the trade, order book, open order, fund, balance and asset list items.
// Each preview shows the item with fixed sample values inside the app theme.

@Composable
@Preview
fun SelectTradeRatioPreview() {
    VexkTheme {
        SelectTradeRatio(onRatioChanged = {})
    }
}

@Preview
@Composable
fun OrderBookPriceElementPreview() {
    VexkTheme {
        OrderBookPriceElement(
            price = 1000.02f,
            amount = 1500f,
            isSellPart = true,
        )
    }
}

// Shown without the theme wrapper.
@Preview
@Composable
fun OrderBookPriceAmountElementPreview() {
    // Unlike OrderBookPriceElement, this takes price and amount as strings, with a separate
    // decimal-place count for each.
    OrderBookPriceAmountElement(
        isSellPart = false,
        price = "1000.02",
        priceDecimalPoint = 2,
        amountDecimalPoint = 4,
        amount = "30.02",
    )
}

@Preview
@Composable
fun TradeItemElementPreview() {
    VexkTheme {
        // A fixed epoch-millisecond timestamp keeps the shown time the same between preview
        // renders.
        TradeItemElement(
            price = 26789.098761f,
            amount = 0.012345,
            isSelled = false,
            time = Date(1687877776193L)
        )
    }
}


@Preview
@Composable
fun OpenOrderItemPreview() {
    VexkTheme {
        // All order fields are strings. The f20 value comes from Instant.now(), so it is an
        // ISO-8601 instant that changes on each render.
        OpenOrderItem(openOrder = OpenOrderSpotModel(
            f05 = "112394034",
            f20 = Instant.now().toString(),
            f07 = "0.1",
            f12 = "1000.45",
            f08 = "0.1",
            f16 = "2",
            f22 = "3",
            f23 = "2",
            f06 = "b",
            f04 = "BTC/USDC",
        ), onClickCancel = {})
    }
}

@Preview
@Composable
fun FundItemPreview() {
    VexkTheme {
        // The amount has 18 decimal places, so the item is previewed with a long value.
        FundsItem(
            fundItem = FundSpot(f01 = "DOGE", f02 = "0.848913345090410060", f03 = "-"),
            onClickFundItem = {},
        )
    }
}

@Preview
@Composable
fun HideOtherInOpenOrdersListPreview() {
    VexkTheme {
        // Passes the shared Vocabulary.localization object, so the label comes from localization
        // rather than a literal.
        HideOtherInOpenOrdersList(isChecked = false, onChecked = {}, localization = Vocabulary.localization)
    }
}

@Preview
@Composable
fun IncreaseBalanceMenuPreview() {
    VexkTheme {
        // The trailing empty lambda fills the item's last parameter.
        IncreaseBalanceMenuItem(title = "Increase Balance") {}
    }
}

@Preview
@Composable
fun AssetListItemForBalancePreview() {
    VexkTheme {
        // The icon wraps a drawable resource id from the core module's R class.
        AssetListItemForBalance(
            icon = Icon.DrawableResourceIcon(com.jalnotec.core.R.drawable.fcoin_icon),
            title = "Fisco Coin",
            bottomText = "FSCC",
            onClick = {},
        )
    }
}
