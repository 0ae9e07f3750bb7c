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
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.WebViewContentForLandscape
import com.jalnotec.utils.ConverterM
import java.util.Locale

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
    // Recomputed on every composition from the current market and pair; nothing here keeps them
    // between compositions.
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
                    // Locale.ROOT keeps the "sell"/"buy" match independent of the device locale;
                    // any other order type gets the neutral onPrimary colour.
                    val color = if (orderType.value.lowercase(Locale.ROOT) == "sell") {
                        MaterialTheme.colorScheme.onSecondaryContainer
                    } else {
                        if (orderType.value.lowercase(Locale.ROOT) == "buy") {
                            MaterialTheme.colorScheme.secondaryContainer
                        } else {
                            MaterialTheme.colorScheme.onPrimary
                        }
                    }
                    marketPrice = if (currentMarket.value != null) {
                        if (currentPair.value != null) {
                            // The pair's f08 sets the decimal places for both rounding and comma
                            // grouping; without a pair, 2 places are used.
                            ConverterM.addComma(ConverterM.makeDecimal(currentMarket.value!!.last_prc.toString(), currentPair.value!!.f08.toInt()).toString(), currentPair.value!!.f08.toInt()).toString()
                        } else {
                            ConverterM.addComma(ConverterM.makeDecimal(currentMarket.value!!.last_prc, 2).toString(), 2).toString()
                        }
                    } else {
                        if (currentPair.value != null) {
                            // No market data yet, so a zero is shown at the pair's precision (2
                            // without a pair), without comma grouping.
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
                        // delta_sign "1" or "1.0" counts as rising and takes the same colour as
                        // "buy"; any other value takes the "sell" colour.
                        if (currentMarket.value!!.delta_sign == "1" || currentMarket.value!!.delta_sign == "1.0") {
                            MaterialTheme.colorScheme.secondaryContainer
                        } else {
                            MaterialTheme.colorScheme.onSecondaryContainer
                        }
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    }
                    percentVolatility = if (currentMarket.value != null) {
                        // Only a rising change gets an explicit "+"; otherwise delta_rate is shown
                        // as given, e.g. "1.25" becomes "+1.25%".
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
                    // Nested vertical lazy grid inside a lazy list item; the 80.dp header height
                    // bounds it, since a nested scrollable given unbounded height throws.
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
                // Each callback is remembered on the state holders it writes to, so recomposition
                // reuses the same instance and rebuilds it only when a holder changes.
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

        // Base symbol for the bottom panel: "btc/vnd" becomes "BTC". With no "/", the whole string
        // is uppercased.
        tempCurrentPair = tradeMarket.substringBefore(delimiter = "/").uppercase()

        ChartBottomInfoPanel(viewModel, tempCurrentPair, localization)
    }
}
