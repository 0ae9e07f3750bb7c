/*
 * Renders the open-orders and fund panel with the current login state and bottom tab index, and
 * writes tab changes back into that same int state. History clicks navigate to the trade history
 * route, and fund-item clicks call the caller's drawer opener.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.jalnotec.core.localization.Localization

internal class TradeScreenOrderPanelsContent(
    private val isLogin: MutableState<Boolean>,
    private val bottomTabIndex: MutableIntState,
    private val navController: NavController,
    private val viewModel: TradeViewModel,
    private val localization: Localization,
    private val openTypeSelectedFundItem: () -> Unit,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        OpenOrdersNFundPanel(
            isLogin = isLogin.value,
            tabIndex = bottomTabIndex.intValue,
            navController = navController,
            viewModel = viewModel,
            localization = localization,
            onChangedTabIndex = remember(bottomTabIndex) { TradeScreenBottomTabSelected(bottomTabIndex) },
            onClickHistory = TradeScreenHistoryAction(navController),
            openTypeSelectedFundItemDrawer = openTypeSelectedFundItem
        )
    }
}
