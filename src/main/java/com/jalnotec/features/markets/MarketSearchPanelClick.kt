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
        VexkApplication.setCurrentCoinMarket(market.symbol)
        // Null when the view model has no market for this symbol; a MarketModel is then built from
        // the search result.
        val selectedMarket = viewModel.getSelectedMarket(market.symbol)
        // Market type "f" opens the futures chart, anything else the spot chart
        if (market.marketType.lowercase() == "f") {
            // The futures fallback always uses group "USDTP" and trade type "-1".
            VexkApplication.setSelectedCoin(
                selectedMarket ?: MarketModel(
                    symbol = market.symbol,
                    assetName = market.name,
                    groupId = "USDTP",
                    tradeTypeId = "-1",
                    lastPrice = market.lastPrice,
                    priceChangePercent = market.priceChange,
                    quantity = market.volume
                )
            )
            // Encoding turns '/' into %2F, so "BTC/USDT" stays one route segment.
            val symbolEncoded = URLEncoder.encode(market.symbol, StandardCharsets.UTF_8.toString())
            navController.navigate("${Destination.TRADE_FUTURES_CHART.route}/$symbolEncoded")
        } else {
            // The spot fallback group is the text after '/' plus "S": "BTC/VND" gives "VNDS"; with
            // no '/', the whole symbol is kept, so "BTC" gives "BTCS".
            VexkApplication.setSelectedCoin(
                selectedMarket ?: MarketModel(
                    symbol = market.symbol,
                    assetName = market.name,
                    groupId = "${market.symbol.substringAfter("/")}S",
                    tradeTypeId = "-1",
                    lastPrice = market.lastPrice,
                    priceChangePercent = market.priceChange,
                    quantity = market.volume
                )
            )
            val symbolEncoded = URLEncoder.encode(market.symbol, StandardCharsets.UTF_8.toString())
            navController.navigate("${Destination.TRADE_CHART.route}/$symbolEncoded")
        }
    }
}
