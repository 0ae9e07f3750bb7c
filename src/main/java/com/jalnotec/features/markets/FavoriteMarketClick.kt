/*
 * Click handler for a favorites row: stores the tapped market in application-wide state, then
 * navigates to the trade chart route with the market's f01 value appended as a path segment.
 */
package com.jalnotec.features.markets

import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.navigation.Destination
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class FavoriteMarketClick(
    private val item: MarketModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        VexkApplication.currentCoinMarket = item.f01
        VexkApplication.selectedCoin = item
        // Encoding stops characters such as '/' or spaces in f01 from splitting or breaking the
        // route path.
        val coinId = URLEncoder.encode(item.f01, StandardCharsets.UTF_8.toString())
        navController.navigate("${Destination.TRADE_CHART.route}/$coinId")
    }
}
