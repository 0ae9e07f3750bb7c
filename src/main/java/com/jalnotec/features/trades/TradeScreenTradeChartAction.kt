/*
 * Opens the trade chart for the current coin market, URL-encoding it in UTF-8 so it stays one
 * route segment; A/B becomes A%2FB.
 */
package com.jalnotec.features.trades

import androidx.navigation.NavController

import com.jalnotec.VexkApplication
import com.jalnotec.core.navigation.Destination

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class TradeScreenTradeChartAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val encodedPair = URLEncoder.encode(
            VexkApplication.getCurrentCoinMarket(),
            StandardCharsets.UTF_8.toString()
        )
        navController.navigate(Destination.TRADE_CHART.route + "/" + encodedPair)
    }
}
