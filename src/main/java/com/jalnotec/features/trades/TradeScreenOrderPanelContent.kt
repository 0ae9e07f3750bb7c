/*
 * Renders the trade screen's order panel, reading login state, the current market and the selected
 * coin from Compose state on each composition. Price, amount and total decimal places come from
 * the selected coin's f11, f12 and f13 values, and each falls back to 2 when no coin is selected.
 * Requests to open the increase-balance drawer go to the shared no-op action.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.localization.Localization

/** 주문 패널 콘텐츠 */
internal class TradeScreenOrderPanelContent(
    private val viewModel: TradeViewModel,
    private val navController: NavController,
    private val localization: Localization,
    private val isLogin: MutableState<Boolean>,
    private val currentCoinMarket: MutableState<String>,
    private val selectedCoin: MutableState<MarketModel?>,
    private val openTypeInfoDrawer: () -> Unit,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // Reading each state's value here subscribes this composition to it, so changes redraw the
        // panel.
        TradesOrderPanel(
            viewModel = viewModel,
            navController = navController,
            localization = localization,
            isLogin = isLogin.value,
            currentCoinMarket = currentCoinMarket.value,
            priceDecimalPoint = if (selectedCoin.value != null)
                selectedCoin.value!!.f11.toInt() else 2,
            amountDecimalPoint = if (selectedCoin.value != null)
                selectedCoin.value!!.f12.toInt() else 2,
            totalDecimalPoint = if (selectedCoin.value != null)
                selectedCoin.value!!.f13.toInt() else 2,
            openTypeInfoDrawer = openTypeInfoDrawer,
            openTypeIncreaseBalanceDrawer = TradeScreenNoOpAction
        )
    }
}
