/*
 * Lays out the wallet overview item inside a lazy list as a full-width column: the total-balance
 * area on top, a spacer, then the asset distribution area. The caller owns all the state. This
 * body reads it and hands the child areas small lambdas that write back into balanceUnit and
 * needOtpForWithdraw. A change made in a child then recomposes whatever reads those states.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.domain.model.asset.OverviewDetailBalance
import com.jalnotec.core.localization.Localization

@Composable
fun LazyItemScope.OverviewScreenBody(
    navController: NavController,
    isLoginSuccess: MutableState<Boolean>,
    localization: Localization,
    overviewTotal: MutableState<EstimatedBalance>,
    balanceUnit: MutableState<String>,
    viewModel: WalletViewModel,
    detailList: State<List<OverviewDetailBalance>?>,
    needOtpForWithdraw: MutableState<Boolean>,
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The dropdown lambda is remembered with balanceUnit as its key, so the same instance is
        // reused across recompositions until a different state object is passed in. Picking a code
        // only stores it in balanceUnit.
        OverviewTotalBalanceArea(
            localization = localization,
            whereOverview = true,
            isLoginSuccess = isLoginSuccess.value,
            viewModel = viewModel,
            balance = overviewTotal.value,
            balanceUnit = balanceUnit,
            onChangedBalanceDropdown = remember(balanceUnit) {
                { code: String -> balanceUnit.value = code }
            }
        )

        Spacer(Modifier.fillMaxWidth().padding(20.dp))

        // A null detail list is replaced by one default OverviewDetailBalance, so this area always
        // gets at least one entry; the OTP lambda is remembered the same way as the dropdown
        // lambda above.
        OverviewAssetDistributionArea(
            detailBalances = detailList.value?: listOf(OverviewDetailBalance()),
            localization = localization,
            onNeedOtpForWithdraw = remember(needOtpForWithdraw) {
                { needOtp: Boolean -> needOtpForWithdraw.value = needOtp }
            },
            navController = navController,
            viewModel = viewModel
        )

    }

}
