/*
 * Gates the favorite toggle behind login. A logged-out user raises the please-login flag, and a
 * logged-in user has the view model add or remove the favorite.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.MutableState

internal class TradeScreenLoginAction(
    private val isLogin: MutableState<Boolean>,
    private val pleaseLogin: MutableState<Boolean>,
    private val viewModel: TradeViewModel
) : () -> Unit {
    override fun invoke() {
        if (!isLogin.value) {
            pleaseLogin.value = true
        } else {
            viewModel.favoritesAddedRemoved()
        }
    }
}
