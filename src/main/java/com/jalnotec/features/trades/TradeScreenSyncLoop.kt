/*
 * Syncs the trade screen with the view model, polling every 1.5 seconds until a market model is
 * selected. Socket setup runs once a coin exists, and logged-in users have their favorite status
 * and sellable quantity refreshed, while the spot coin list is fetched only up front. Each poll
 * passes the app-wide selected coin's f01 and f03 when one is present.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.MutableState

import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.markets.MarketModel

import kotlinx.coroutines.delay

/**
 * selectedCoin이 정해질 때까지 1.5초 간격으로 반복 실행.
 *  - selectedCoin 없으면 강제 재조회
 *  - 로그인 상태면 즐겨찾기 및 주문 가능 수량 동기화
 */
internal suspend fun tradeScreenSyncLoop(
    selectedCoin: MutableState<MarketModel?>,
    viewModel: TradeViewModel,
    isLogin: MutableState<Boolean>
) {
    // 초기 1회 즉시 동기화
    if (selectedCoin.value != null) {
        viewModel.initSocketSetting()
    }

    if (isLogin.value) {
        viewModel.isFavoriteStatus()
        viewModel.getAbleOrderAmountSellQuantity()
        viewModel.initGetSpotCoinList()
    }

    // The loop is skipped entirely when a coin is already set, and it ends only once the view
    // model yields one, though cancelling the coroutine stops it at delay.
    while (selectedCoin.value == null) {
        if (VexkApplication.getSelectedCoin() != null) {
            viewModel.getInitMarketModel(
                VexkApplication.getSelectedCoin()?.f01,
                VexkApplication.getSelectedCoin()?.f03
            )
        } else {
            viewModel.getInitMarketModel()
        }
        selectedCoin.value = viewModel.selectedCoin.value

        if (selectedCoin.value != null) {
            viewModel.initSocketSetting()
        }

        if (selectedCoin.value != null && isLogin.value) {
            viewModel.isFavoriteStatus()
            viewModel.getAbleOrderAmountSellQuantity()
        }

        delay(1500L)
    }
}
