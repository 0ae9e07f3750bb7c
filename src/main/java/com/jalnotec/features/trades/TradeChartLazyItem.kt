/*
 * Renders one lazy-list item of the trade screen: an 80dp header with the last price and change
 * rate beside a two-column grid of 24h figures, then the chart web view, an optional VND note and
 * the bottom info panel for the base currency. The caller passes Compose state holders, which the
 * header reads while composing. The three callback classes are built on those same holders and
 * handed to the web view, so each call writes straight back into the caller's state.
 * TradeChartGridContent only wraps marketInfoGridItems, which builds the grid cells from the same
 * market and pair state.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.MarketInfoModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.trade_chart_vnd_message
import com.jalnotec.core.localization.V_MK_01_N006
import com.jalnotec.core.localization.V_SP_01_N002
import com.jalnotec.core.localization.V_SP_01_N003
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.WebViewContentForLandscape
import com.jalnotec.utils.ConverterM
import java.util.Locale

/**
 * Reading orderType, currentMarket, currentPair and appOrientationType through their .value here
 * means a change to any of them recomposes this item. The mutable holders are not read back here;
 * they are only passed on to the callbacks.
 */
@Composable
internal fun LazyItemScope.TradeChartLazyItem(
    tradeMarket: String,
    newUrl: String,
    appOrientationType: MutableIntState,
    isProgressVisible: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    localization: Localization,
    viewModel: TradeChartViewModel,
    orderType: State<String>,
    currentMarket: State<MarketInfoModel?>,
    currentPair: State<DefaultInfoModel?>
){
    // These three are declared outside the layout lambdas and assigned inside them; each is
    // written before its only read, in the same composition pass.
    var marketPrice: String
    var percentVolatility: String
    var tempCurrentPair: String
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 15.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column {
                    // The case is folded with Locale.ROOT, so "SELL" and "Sell" match too. The
                    // sell colour is the one used below for a falling rate and the buy colour the
                    // one for a rising rate; any other order type falls back to onPrimary.
                    val color = if (orderType.value.lowercase(Locale.ROOT) == "sell") {
                        MaterialTheme.colorScheme.onSecondaryContainer
                    } else {
                        if (orderType.value.lowercase(Locale.ROOT) == "buy") {
                            MaterialTheme.colorScheme.secondaryContainer
                        } else {
                            MaterialTheme.colorScheme.onPrimary
                        }
                    }
                    // There are four cases. With both a market and a pair, f08 is the digit count
                    // passed to makeDecimal and to addComma; with a market but no pair, 2 is used
                    // instead. Without a market a zero placeholder is shown, for example
                    // makeDecimal("0.000000", 2) when no pair is known either.
                    marketPrice = if (currentMarket.value != null) {
                        if (currentPair.value != null) {
                            ConverterM.addComma(ConverterM.makeDecimal(currentMarket.value!!.last_prc.toString(), currentPair.value!!.f08.toInt()).toString(), currentPair.value!!.f08.toInt()).toString()
                        } else {
                            ConverterM.addComma(ConverterM.makeDecimal(currentMarket.value!!.last_prc, 2).toString(), 2).toString()
                        }
                    } else {
                        if (currentPair.value != null) {
                            ConverterM.makeDecimal("0.000000", currentPair.value!!.f08.toInt()).toString()
                        } else {
                            ConverterM.makeDecimal("0.000000", 2).toString()
                        }
                    }
                    VexkText(
                        vexkTextType = VexkTextType.none,
                        text = marketPrice,
                        color = color,
                        fontSize = 20.dp,
                        fontWeight = FontWeight.Black
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    val volatilityColor = if (currentMarket.value != null) {
                        // The sign is accepted as "1" or "1.0", so it may arrive as integer or
                        // float text. Any other value, including "0" or an empty string, takes the
                        // falling colour.
                        if (currentMarket.value!!.delta_sign == "1" || currentMarket.value!!.delta_sign == "1.0") {
                            MaterialTheme.colorScheme.secondaryContainer
                        } else {
                            MaterialTheme.colorScheme.onSecondaryContainer
                        }
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    }
                    // Only a rising sign gets a prefix. For example, delta_rate "2.5" with sign
                    // "1" gives "+2.5%", and with sign "0" gives "2.5%", since delta_rate is used
                    // as-is. Without a market the text is "0.00%".
                    percentVolatility = if (currentMarket.value != null) {
                        if (currentMarket.value!!.delta_sign == "1" || currentMarket.value!!.delta_sign == "1.0") {
                            "+" + currentMarket.value?.delta_rate + "%"
                        } else {
                            currentMarket.value?.delta_rate + "%"
                        }
                    } else {
                        "0.00%"
                    }
                    VexkText(
                        vexkTextType = VexkTextType.labelMediumWhite,
                        text = percentVolatility,
                        color = volatilityColor
                    )
                }
                Column(
                    modifier = Modifier.padding(start = 30.dp)
                ) {
                    // The grid sits in the fixed-height header, so its three cells fill two
                    // columns and two rows: the high and low share the first row and the volume
                    // sits alone on the second.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        content = TradeChartGridContent(
                            localization,
                            currentMarket,
                            currentPair,
                            tradeMarket
                        )
                    )
                }
            }
        }
        //<editor-fold desc="ChartView">
        WebViewContentForLandscape(
            modifier = Modifier
                .fillMaxWidth()
                .height(700.dp)
                .background(MaterialTheme.colorScheme.background)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            isVndMarket = tradeMarket.substringAfter("/").lowercase()
                .contains("vnd"),
            url = newUrl,
            appOrientationType = appOrientationType.value,
            progressCallback = remember(isProgressVisible) { ProgressVisibilityCallback(isProgressVisible) },
            orientationReset = remember(appOrientationType) { OrientationResetCallback(appOrientationType) },
            errorCallback = remember(isError, errorMessage, isProgressVisible) {
                // Each callback is remembered, keyed on the holders it wraps. The web view
                // therefore gets the same object across recompositions, and a new one is built
                // only when a different holder instance is passed in.
                ErrorCallback(isError, errorMessage, isProgressVisible)
            },
            checkForDeleteChartCache = VexkApplication.checkForDeleteChartCache()
        )
        //</editor-fold>
        if (tradeMarket.substringAfter("/").lowercase().contains("vnd")) {
            VexkText(
                modifier = Modifier.padding(horizontal = 15.dp),
                vexkTextType = VexkTextType.labelMediumLightGrey,
                text = localization.trade_chart_vnd_message()
            )
        }

        // The text before "/" becomes the base currency, so "eth/krw" gives "ETH". Without a "/",
        // the whole string is used, uppercased.
        tempCurrentPair = tradeMarket.substringBefore(delimiter = "/").uppercase()

        // The VND test above works the other way: substringAfter returns the whole string when
        // there is no "/", so "BTCVND" also counts as a VND market.
        ChartBottomInfoPanel(viewModel, tempCurrentPair, localization)
    }
}

// Callbacks handed to the chart web view; each writes the state holders it was built on.
internal class ProgressVisibilityCallback(private val isProgressVisible: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        isProgressVisible.value = visible
    }
}

// Back from the landscape chart to the portrait list.
internal class OrientationResetCallback(private val appOrientationType: MutableIntState) : () -> Unit {
    override fun invoke() {
        // This is the only value this callback ever writes. Because the header reads
        // appOrientationType.value, the write recomposes this item with the new orientation.
        appOrientationType.intValue = 1
    }
}

// A chart load error is shown, and the progress bar is hidden so the order book and trades load.
internal class ErrorCallback(
    private val isError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val isProgressVisible: MutableState<Boolean>
) : (Boolean, String) -> Unit {
    override fun invoke(error: Boolean, message: String) {
        isError.value = error
        errorMessage.value = message
        // Progress is cleared whatever the error flag is, so even a call with error false ends the
        // loading state.
        isProgressVisible.value = false
    }
}

// The 24h high, low and volume of the pair beside the price, two cells to a row.
internal fun TradeChartGridContent(
    localization: Localization,
    currentMarket: State<MarketInfoModel?>,
    currentPair: State<DefaultInfoModel?>,
    tradeMarket: String
): LazyGridScope.() -> Unit = { marketInfoGridItems(localization, currentMarket, currentPair) }

// Shared with the futures chart. Prices take the pair's f08 decimals (2 without a pair).
fun LazyGridScope.marketInfoGridItems(
    localization: Localization,
    currentMarket: State<MarketInfoModel?>,
    currentPair: State<DefaultInfoModel?>
) {
    // toIntOrNull keeps a missing or non-numeric f08 from throwing; it falls back to 2 decimals,
    // unlike the header price, which calls toInt.
    val decimals = currentPair.value?.f08?.toIntOrNull() ?: 2
    val market = currentMarket.value
    // Each entry pairs a localized label with its raw value. With no market, all three values are
    // "0", and each becomes one grid item in list order.
    listOf(
        V_SP_01_N002(localization) to (market?.high_prc_24hr ?: "0"),
        V_SP_01_N003(localization) to (market?.low_prc_24hr ?: "0"),
        V_MK_01_N006(localization) to (market?.total_vol ?: "0"),
    ).forEach { (label, value) ->
        item {
            Column {
                VexkText(vexkTextType = VexkTextType.bodySmallGrey, text = label)
                VexkText(
                    vexkTextType = VexkTextType.labelMediumWhite,
                    text = ConverterM.addComma(ConverterM.makeDecimal(value.ifEmpty { "0" }, decimals).toString(), decimals).toString()
                )
            }
        }
    }
}
