package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalnotec.core.R
import kotlinx.datetime.Clock
import java.math.BigDecimal

// Preview composables for the trade, order book, open order, fund, balance and asset list items.
// Each preview shows the item with fixed sample values inside the app theme.

@Composable
@Preview
fun SelectTradeRatioPreview() {
    VexkTheme {
        SelectTradeRatio(onSelected = {})
    }
}

@Preview
@Composable
fun OrderBookPriceElementPreview() {
    VexkTheme {
        OrderBookPriceElement(
            price = 1000.02f,
            min = 1000f,
            max = 1500f,
            color = SellColor,
            isBuy = false,
        )
    }
}

// Shown without the theme wrapper.
@Preview
@Composable
fun OrderBookPriceAmountElementPreview() {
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
        // A Float keeps only about 7 significant digits. At 26789 its step is 1/512, about 0.002,
        // so the sample price is stored as roughly 26789.0996, not the written literal.
        TradeItemElement(
            price = 26789.098761f,
            pricePrecision = 2,
            amount = 0.012345,
            amountPrecision = 4,
            isMaker = true,
            tradedAt = 1687877776193L
        )
    }
}


@Preview
@Composable
fun OpenOrderItemPreview() {
    VexkTheme {
        // The time comes from the current clock as an ISO-8601 string, so this preview changes on
        // every render.
        OpenOrderItem(
            orderId = "112394034",
            time = Clock.System.now().toString(),
            amount = "0.1",
            price = "1000.45",
            executed = "100",
            orderType = "limit",
            amountPrecision = 3,
            pricePrecision = 2,
            side = StreamedOrderSide.BUY,
            status = StreamedOrderStatusEnum.NEW,
            stopPrice = "0.1",
            symbol = "BTC_USDC",
            filled = "0.1",
            typeOfRatio = com.jalnotec.core.R.string.preset_percentage_limit,
            onCancel = {}
        )
    }
}

@Preview
@Composable
fun FundItemPreview() {
    VexkTheme {
        // The amount has 18 decimal places, and equityFiat is the "-" sample, so the item is
        // previewed with a long value and a non-numeric fiat field.
        FundItem(
            icon = R.drawable.dogecoin_doge_logo,
            name = "Dogecoin",
            symbol = "DOGE",
            amount = "0.848913345090410060",
            equityBTC = "0.00697448",
            equityFiat = "-",
            fiat = Currency.EUR,
            onClick = {},
            currentAmount = 0.0,
            priceBTC = "0.00000004",
        )
    }
}

@Preview
@Composable
fun HideOtherInOpenOrdersListPreview() {
    VexkTheme {
        HideOtherInOpenOrdersList(state = false, toggleClick = {}, text = stringResource(R.string.hide_other_currency))
    }
}

@Preview
@Composable
fun IncreaseBalanceMenuPreview() {
    VexkTheme {
        ContentSpaceButtonsBalances(Color.Transparent) {}
    }
}

@Preview
@Composable
fun AssetListItemForBalancePreview() {
    VexkTheme {
        // BigDecimal(Double) keeps the exact binary value of the double, so the stored amount and
        // amountToBuy carry many more digits than the literals show.
        AssetListItemForBalance(
            name = "Fisco Coin",
            code = "FSCC",
            amount = BigDecimal(0.4565671),
            amountPrecision = 8,
            amountToBuy = BigDecimal(0.12),
            color = Color.Yellow,
            picVector = com.jalnotec.core.R.drawable.fcoin_icon,
            onClick = {},
            onDeposit = {}
        )
    }
}
