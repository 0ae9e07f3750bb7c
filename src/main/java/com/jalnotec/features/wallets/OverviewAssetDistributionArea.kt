/*
 * Renders the asset distribution block of the wallets overview: a title, then a pie chart beside a
 * legend built from the detail balances, then two rows of action buttons. Two wallet view model
 * flows are collected as lifecycle-aware state, and the registered OTP flag decides whether each
 * withdraw button navigates or hands off to the caller through onNeedOtpForWithdraw. Every other
 * button navigates straight to its destination route through the passed NavController.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.asset.OverviewDetailBalance
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.WA_WI_030
import com.jalnotec.core.localization.home_transfer
import com.jalnotec.core.localization.wallets_asset_distribution
import com.jalnotec.core.localization.wallets_vnd_deposit
import com.jalnotec.core.localization.wallets_vnd_withdraw
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButtonWithIcon
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.PieChart
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.WalletAssetListItem
import com.jalnotec.core.ui.chartColors

// Asset distribution area of the wallets overview: a pie chart with its legend items, and the
// deposit, withdraw and transfer action buttons.
@Composable
fun OverviewAssetDistributionArea(
    navController: NavController,
    viewModel: WalletViewModel,
    localization: Localization,
    detailBalances: List<OverviewDetailBalance>,
    onNeedOtpForWithdraw: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Read through a delegate, so each withdraw click lambda sees the flag's value at the moment
    // of the click. Collection pauses while the lifecycle is below its active state.
    val isVerifiedOTP by viewModel.registeredOtp.collectAsStateWithLifecycle()
    val kycStatus by viewModel.registeredKyc.collectAsStateWithLifecycle()
    // Fixed slice values in chart-colour order: slice 0 fills the whole chart and slices 1 to 3
    // are 0. The first legend item reads its percent from slice 0 (100), so chart and legend stay
    // in step only while that index is shared.
    val pieValues = listOf(100f, 0f, 0f, 0f)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VexkText(
            text = wallets_asset_distribution(localization),
            vexkTextType = VexkTextType.bodyMediumWhite,
            textAlign = TextAlign.Center,
        )
        // Chart and legend split the row width 0.45 to 0.55 by weight, so the chart takes just
        // under half of the width whatever the screen size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PieChart(
                modifier = Modifier
                    .weight(0.45f),
                colors = chartColors(),
                data = pieValues,
                strokeColor = MaterialTheme.colorScheme.onPrimary,
                strokeWeight = 15.dp,
                chartSize = 10.dp,
            )
            Column(
                modifier = Modifier
                    .weight(0.55f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With an empty list no legend items are drawn, but the pie chart above is still
                // shown with its fixed values. This check also keeps detailBalances[0] below from
                // being read on an empty list.
                if (detailBalances.isNotEmpty()) {
                    // Uses colour 0 to match slice 0. The label is "SPOT" only when the first
                    // balance's f03 is exactly the string "5", otherwise "Others". Balances after
                    // the first are not read.
                    WalletAssetListItem(color = chartColors()[0],
                        label = if (detailBalances[0].f03 == "5") "SPOT" else "Others",
                        percent = pieValues[0])
                    Spacer(modifier = Modifier.height(30.dp))
                    // Colour index 3 matches slice 3. Label and percent are constants here, not
                    // taken from detailBalances.
                    WalletAssetListItem(color = chartColors()[3],
                        label = "Others",
                        percent = 0f)
                }
            }
        }
        // Deposit, Withdraw, Transfer
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Three equal 0.3 weights give each button a third of the row. The end, horizontal and
            // start paddings leave about a 6 dp gap between neighbours: 4 + 2 on each side.
            AppButtonWithIcon(
                icon = AppIcons.deposit,
                text = WA_DE_030(localization),
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(0.3F),
                onClick = {
                    navController.navigate(Destination.TRANSACTION_DEPOSIT.route)
                }
            )
            AppButtonWithIcon(
                icon = AppIcons.withdraw,
                text = WA_WI_030(localization),
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .weight(0.3F),
                onClick = {
                    if (isVerifiedOTP) {
                        navController.navigate(Destination.TRANSACTION_WITHDRAW.route)
                    } else {
                        onNeedOtpForWithdraw(true)
                    }
                }
            )
            AppButtonWithIcon(
                icon = AppIcons.transfer,
                text = home_transfer(localization),
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(0.3F),
                onClick = {
                    navController.navigate(Destination.HOME_TRANSFER.route)
                }
            )
        }
        // Deposit, Withdraw
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Two 0.5 weights split this row in half, and the 3 dp paddings leave a 6 dp gap
            // between the two buttons.
            AppButtonWithIcon(
                icon = AppIcons.vdnDeposit,
                text = wallets_vnd_deposit(localization),
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                modifier = Modifier
                    .weight(0.5F)
                    .padding(end = 3.dp),
                isBgWhite = true,
                onClick = {
                    navController.navigate(Destination.TRANSACTION_VND_DEPOSIT.route)
                }
            )
            AppButtonWithIcon(
                icon = AppIcons.vndWithdraw,
                text = wallets_vnd_withdraw(localization),
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                modifier = Modifier
                    .weight(0.5F)
                    .padding(start = 3.dp),
                isBgWhite = true,
                onClick = {
                    if (isVerifiedOTP) {
                        navController.navigate(Destination.TRANSACTION_VND_WITHDRAWAL.route)
                    } else {
                        onNeedOtpForWithdraw(true)
                    }
                }
            )
        }
    }
}
