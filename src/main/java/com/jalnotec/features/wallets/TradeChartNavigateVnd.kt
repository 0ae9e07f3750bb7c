/*
 * Opens the trade chart for the coin named in coinName, reading the ref at each call so it sees
 * later assignments; it first sets that coin as the current market and selected coin in
 * VexkApplication, then navigates.
 */
package com.jalnotec.features.wallets

import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.navigation.Destination
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref

internal class TradeChartNavigateVnd(
    private val coinName: Ref.ObjectRef<String>,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        VexkApplication.setCurrentCoinMarket(coinName.element)
        val selectedModel = VexkApplication.getDefaultInfoModelByInstCode(coinName.element)
        // The !! throws if no default info model exists for this code; by then the current market
        // is already set, but no navigation has happened.
        VexkApplication.setSelectedCoin(selectedModel!!.ToMarketModel())
        val encoded =
            URLEncoder.encode(coinName.element, StandardCharsets.UTF_8.toString())
        navController.navigate(Destination.TRADE_CHART.route + "/" + encoded)
    }
}
