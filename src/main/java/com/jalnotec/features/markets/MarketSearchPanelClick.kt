/*
 * Handles a tap on a search result: records the symbol as the current coin market, sets the
 * selected coin to the view model's matching market or else market.ToMarketModel(), and navigates
 * to the futures or spot chart with the URL-encoded symbol.
 */
package com.jalnotec.features.markets

import androidx.navigation.NavController

import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.navigation.Destination

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class MarketSearchPanelClick(
    private val market: DefaultInfoModel,
    private val viewModel: MarketsViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        val market = market
        VexkApplication.setCurrentCoinMarket(market.f02)
        // Null when the view model has no match, which selects the fallback below; the type check
        // lowercases first, so "F" also counts as futures.
        val selectedMarket = viewModel.getSelectedMarket(market.f02)
        // Market type "f" opens the futures chart, anything else the spot chart
        if (market.f13.lowercase() == "f") {
            // The fallback takes its group from the pair's market code ("USDTP" for futures).
            VexkApplication.setSelectedCoin(
                selectedMarket ?: market.ToMarketModel()
            )
            // Encoding stops a '/' in the symbol from splitting the route path.
            val symbolEncoded = URLEncoder.encode(market.f02, StandardCharsets.UTF_8.toString())
            navController.navigate("${Destination.TRADE_FUTURES_CHART.route}/$symbolEncoded")
        } else {
            VexkApplication.setSelectedCoin(
                selectedMarket ?: market.ToMarketModel()
            )
            val symbolEncoded = URLEncoder.encode(market.f02, StandardCharsets.UTF_8.toString())
            navController.navigate("${Destination.TRADE_CHART.route}/$symbolEncoded")
        }
    }
}
