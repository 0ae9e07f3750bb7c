/*
 * Renders one lazy-list item of the futures chart page: a fixed-height header showing the last
 * price and change rate beside a two-column market info grid, then a 700dp web chart, then a
 * bottom info panel. All data comes from Compose state holders passed to the constructor, so
 * reading their values inside Content makes the item recompose when they change. The web chart
 * writes back into the shared mutable states for progress visibility, error flag and message, and
 * orientation. Content is an extension on LazyItemScope, so it can only be called from inside a
 * lazy list item.
 */
package com.jalnotec.features.futures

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
import com.jalnotec.features.trades.marketInfoGridItems
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.MarketInfoModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.WebViewContentForLandscape
import com.jalnotec.utils.ConverterM
import java.util.Locale

/**
 * EN: Chart page content with price header, web chart, and bottom info panel.
 * RU: Контент страницы графика с шапкой цены, веб-графиком и нижней панелью информации.
 * ZH: 图表页内容，包含价格头部、网页图表和底部信息面板。
 */
internal class TradeFuturesChartItemContent(
    private val newUrl: String,
    private val appOrientationType: MutableIntState,
    private val isProgressVisible: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val currentInstInfo: State<DefaultInfoModel?>,
    private val viewModel: TradeFuturesChartViewModel,
    private val localization: Localization,
    private val orderType: State<String>,
    private val currentMarket: State<MarketInfoModel?>
) {

    // region Content / Контент / 内容
    /**
     * EN: Composes chart header, web chart, and bottom info panel for Trade chart page.
     * RU: Компонует шапку графика, веб-график и нижнюю панель информации для страницы Trade chart.
     * ZH: 组装 Trade 图表页的头部、网页图表和底部信息面板。
     */
    @Composable
    fun LazyItemScope.Content() {
        // Stacks the header, chart and bottom panel from top to bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The header has a fixed 80dp height, so the price column and the info grid must both
            // fit inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // SpaceBetween pushes the price block to the left edge and the info grid to the
                // right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Price color follows the selected order side
                        val priceColor = if (orderType.value.lowercase(Locale.ROOT) == "sell") {
                            // The order type is lowercased with Locale.ROOT, so "SELL" or "Sell"
                            // match the same way whatever the device locale is.
                            MaterialTheme.colorScheme.onSecondaryContainer
                        } else if (orderType.value.lowercase(Locale.ROOT) == "buy") {
                            MaterialTheme.colorScheme.secondaryContainer
                        } else {
                            // Any order type value other than sell or buy gets this neutral color.
                            MaterialTheme.colorScheme.onPrimary
                        }
                        // There are four cases: with market and instrument info, the price uses
                        // the instrument's f08; with market only, it uses 2; with instrument info
                        // only, a zero placeholder uses f08; with neither, a zero placeholder uses
                        // 2.
                        val priceText = if (currentMarket.value != null) {
                            if (currentInstInfo.value != null) {
                                val lastPrice = currentMarket.value!!.last_prc.toString()
                                // f08 is converted with toInt and passed as the same second
                                // argument to makeDecimal and to addComma, so both steps use one
                                // precision.
                                val decimalPrice = ConverterM.makeDecimal(
                                    lastPrice,
                                    currentInstInfo.value!!.f08.toInt()
                                ).toString()
                                // addComma receives the makeDecimal result as text, not the raw
                                // price.
                                ConverterM.addComma(decimalPrice, currentInstInfo.value!!.f08.toInt()).toString()
                            } else {
                                // Without instrument info, the fixed value 2 takes the place of
                                // f08 in both calls.
                                ConverterM.addComma(
                                    ConverterM.makeDecimal(currentMarket.value!!.last_prc, 2).toString(),
                                    2
                                ).toString()
                            }
                        } else if (currentInstInfo.value != null) {
                            // This placeholder is shown until market data arrives, and it skips
                            // the addComma step.
                            ConverterM.makeDecimal("0.000000", currentInstInfo.value!!.f08.toInt()).toString()
                        } else {
                            ConverterM.makeDecimal("0.000000", 2).toString()
                        }
                        VexkText(
                            type = VexkTextType.none,
                            text = priceText,
                            color = priceColor,
                            fontSize = 20.dp,
                            fontWeight = FontWeight.Black
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Delta sign "1" / "1.0" marks a positive change
                        val rateColor = if (currentMarket.value != null) {
                            // delta_sign is compared as text against both "1" and "1.0", so either
                            // form gets the positive color, and every other value gets the
                            // negative color.
                            if (currentMarket.value!!.delta_sign == "1" || currentMarket.value!!.delta_sign == "1.0") {
                                MaterialTheme.colorScheme.secondaryContainer
                            } else {
                                MaterialTheme.colorScheme.onSecondaryContainer
                            }
                        } else {
                            MaterialTheme.colorScheme.onPrimary
                        }
                        val rateText = if (currentMarket.value != null) {
                            // Only the positive case adds an explicit "+". For example, delta_rate
                            // 2.5 with delta_sign "1" shows "+2.5%", while other signs print
                            // delta_rate as it stands, followed by "%".
                            if (currentMarket.value!!.delta_sign == "1" || currentMarket.value!!.delta_sign == "1.0") {
                                "+${currentMarket.value?.delta_rate}%"
                            } else {
                                "${currentMarket.value?.delta_rate}%"
                            }
                        } else {
                            "0.00%"
                        }
                        VexkText(
                            type = VexkTextType.labelMediumWhite,
                            text = rateText,
                            color = rateColor
                        )
                    }
                    // A 30dp start padding keeps the grid apart from the price block.
                    Column(
                        modifier = Modifier.padding(start = 30.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The grid has two fixed columns, and its cells come from
                        // marketInfoGridItems using the same localization and state holders as the
                        // header.
                        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                            marketInfoGridItems(localization, currentMarket, currentInstInfo)
                        }
                    }
                }
            }
            // The chart height is fixed at 700dp, and the nested scroll interop connection links
            // scrolling inside the web view with the enclosing lazy list. Each listener is wrapped
            // in remember keyed on its state holders, so the same lambda instance is reused across
            // recompositions while those holders stay the same.
            WebViewContentForLandscape(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(700.dp)
                    .background(MaterialTheme.colorScheme.background)
                    .nestedScroll(connection = rememberNestedScrollInteropConnection()),
                debugReturnAgreement = false,
                urlString = newUrl,
                appOrientationType = appOrientationType.intValue,
                urlProgressListener = remember(isProgressVisible) {
                    { isVisible: Boolean -> isProgressVisible.value = isVisible }
                },
                orientationListener = remember(appOrientationType) {
                    {
                        // This toggles the orientation type between 1 and 0. For example, 1
                        // becomes 0, 0 becomes 1, and any other value such as 2 becomes 1.
                        appOrientationType.intValue = if (appOrientationType.intValue == 1) 0 else 1
                    }
                },
                urlListener = remember(isError, errorMessage, isProgressVisible) {
                    { hasError: Boolean, message: String ->
                        isError.value = hasError
                        // The error flag and message are stored together, so they always describe
                        // the same URL result.
                        errorMessage.value = message
                        // The progress indicator is hidden on every URL result, whether or not an
                        // error was reported.
                        isProgressVisible.value = false
                    }
                },
                checkForDeleteChartCache = VexkApplication.checkForDeleteChartCache()
            )
            // The instrument passed to the panel is f04 of the instrument info, or "BTC" when the
            // info or its f04 is null.
            val selectedInstrument = currentInstInfo.value?.f04 ?: "BTC"
            // The bottom panel shares the same view model instance that was given to this content.
            ChartBottomInfoPanel(viewModel, selectedInstrument, localization)
        }
    }
    // endregion Content
}
