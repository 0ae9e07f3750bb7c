/*
 * Handles a tap on a market row: records the market's symbol and the market itself in
 * application-wide state, then navigates to the trade chart route with the URL-encoded symbol
 * appended.
 */
package com.jalnotec.features.markets

import androidx.navigation.NavController

import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.navigation.Destination

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class MarketListByVndClick(
    private val market: MarketModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        VexkApplication.setCurrentCoinMarket(market.f01)
        VexkApplication.setSelectedCoin(market)
        // Encoding stops characters such as '/' in the symbol from splitting the route path.
        val symbolEncoded = URLEncoder.encode(market.f01, StandardCharsets.UTF_8.toString())
        navController.navigate("${Destination.TRADE_CHART.route}/$symbolEncoded")
    }
}
