/*
 * Builds the trading screen's order area as two equal-width columns. The left column shows order
 * info for the coin and market split out of currentCoinMarket, and the right column hosts
 * OrdersPanel. Tapping an order item on the left writes its price into selectPrice, which
 * OrdersPanel receives, so a selected price flows from left to right.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization

// Lays out the order panel as two side-by-side rows: the trade order info on the left
// and the orders list on the right.
@Composable
fun TradesOrderPanel(
    viewModel: TradeViewModel,
    navController: NavController,
    localization: Localization,
    isLogin: Boolean,
    currentCoinMarket: String,
    priceDecimalPoint: Int,
    amountDecimalPoint: Int,
    totalDecimalPoint: Int,
    openTypeInfoDrawer: () -> Unit,
    openTypeIncreaseBalanceDrawer: () -> Unit
) {
    // Starts empty and survives recomposition.
    val selectPrice: MutableState<String> = remember { mutableStateOf("") }

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns take weight 0.5, so they split the width evenly.
        Row(modifier = Modifier.weight(0.5f).padding(end = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // For example, "btc/krw" gives coin "BTC" and market "KRW". Without a "/", both coin
            // and market become the whole uppercased string.
            var coin: String = currentCoinMarket.substringBefore("/").uppercase()
            var market: String = currentCoinMarket.substringAfter("/").uppercase()
            // Keyed on selectPrice, so the same callback instance is kept while the state object
            // stays the same.
            var onClickOrderItem = remember(selectPrice) {
                fun(price: String) {
                    selectPrice.value = price
                }
            }

            TradeOrderInfoPanel(viewModel, localization, coin, market, priceDecimalPoint, amountDecimalPoint, onClickOrderItem = onClickOrderItem)
        }

        Row(modifier = Modifier.weight(0.5f).padding(start = 5.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Receives the same MutableState that the left column's callback writes.
            OrdersPanel(navController, viewModel, localization, isLogin, selectPrice, currentCoinMarket, priceDecimalPoint, amountDecimalPoint, totalDecimalPoint, openTypeInfoDrawer, openTypeIncreaseBalanceDrawer)
        }
    }
}
