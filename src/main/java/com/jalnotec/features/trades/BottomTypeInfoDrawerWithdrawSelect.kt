package com.jalnotec.features.trades

import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.navigation.Destination

// Lambda for handling fund selection that navigates to the VND or coin withdrawal screen
internal class BottomTypeInfoDrawerWithdrawSelect(
    private val closeDrawer: () -> Unit,
    private val navController: NavController,
    private val viewModel: TradeViewModel
) : (FundSpot) -> Unit {
    override fun invoke(selectedFund: FundSpot) {
        // The match ignores case, so "VND", "Vnd" and "vnd" all open the VND withdrawal screen.
        when (selectedFund.f01.lowercase()) {
            "vnd" -> {
                closeDrawer()
                navController.navigate(Destination.TRANSACTION_VND_WITHDRAWAL.route)
            }

            else -> {
                // The coin lookup reads the view model's selected fund item. When it finds
                // nothing, the drawer stays open and nothing navigates.
                val spotDetailCoinData = viewModel.getSpotDetailCoinByFundItem(viewModel.selectedFundItem.value)
//                any other currency navigates to coin withdrawal detail when its coin data is found
                spotDetailCoinData?.let {
                    // The coin is stored before the drawer closes and navigation starts.
                    VexkApplication.setSelectedCoinForTransaction(it)
                    closeDrawer()
                    navController.navigate(Destination.TRANSACTION_WITHDRAW_DETAIL.route)
                }
            }
        }
    }
}
