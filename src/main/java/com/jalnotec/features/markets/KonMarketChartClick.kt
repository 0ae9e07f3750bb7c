/*
 * On click, sets the app's current market and selected coin to this market, then opens the trade
 * chart route ending in the encoded f01 value.
 */
package com.jalnotec.features.markets

import androidx.navigation.NavController

import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.navigation.Destination

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class KonMarketChartClick(
    private val market: MarketModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        VexkApplication.currentCoinMarket = market.f01
        VexkApplication.selectedCoin =
            market

        // Encoding f01 keeps characters such as a slash or space from splitting or altering the
        // route.
        val encodedPair = URLEncoder.encode(market.f01, StandardCharsets.UTF_8.toString())

        navController.navigate(
            "${Destination.TRADE_CHART.route}/$encodedPair"
        )
    }
}
