package com.jalnotec.features.trades

import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.navigation.Destination

// Lambda for handling fund selection that navigates to the VND or coin deposit screen
internal class BottomTypeInfoDrawerDepositSelect(
    private val closeDrawer: () -> Unit,
    private val navController: NavController,
    private val viewModel: TradeViewModel
) : (FundSpot) -> Unit {
    override fun invoke(selectedFund: FundSpot) {
        // The match ignores case, so "VND", "Vnd" and "vnd" all open the VND deposit screen.
        when (selectedFund.f01.lowercase()) {
            "vnd" -> {
                closeDrawer()
                navController.navigate(Destination.TRANSACTION_VND_DEPOSIT.route)
            }

            else -> {
                // The coin lookup reads the view model's selected fund item. When it finds
                // nothing, the drawer stays open and nothing navigates.
                val spotDetailCoinData =
                    viewModel.getSpotDetailCoinByFundItem(viewModel.selectedFundItem.value)
//                any other currency navigates to coin deposit detail when its coin data is found
                spotDetailCoinData?.let {
                    // The deposit address needs the network as well as the coin, so both are
                    // stored before the drawer closes and navigation starts.
                    viewModel.getNetworkForDeposit(it.f01) { network ->
                        VexkApplication.setSelectedBlockchainNetworkForTransaction(network)
                        VexkApplication.setSelectedCoinForTransaction(it)
                        closeDrawer()
                        navController.navigate(Destination.TRANSACTION_DEPOSIT_DETAIL.route)
                    }
                }
            }
        }


    }
}
