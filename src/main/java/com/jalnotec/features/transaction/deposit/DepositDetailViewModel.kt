/*
 * Holds the deposit screen's state for a selected coin and network, and drives two wallet requests
 * through WalletRepository. getSelectedCoinNetworkForTransaction copies the selection from
 * VexkApplication and must run before viewWalletInfo or createWallet; with no selection, those two
 * calls do nothing. Each request is collected in viewModelScope by a collector that writes
 * walletInfo, completedWalletInfo, needCreateWallet and vexkError directly. A successful
 * createWallet chains into viewWalletInfo.
 */
package com.jalnotec.features.transaction.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.repositories.WalletRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.wallets.WalletInformationModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DepositDetailViewModel @Inject constructor(
    private val repoWallet: WalletRepository
) : ViewModel(), ViewErrorAware, LoadingAware {

    // coin detail for transactions
    val selectedCoinForTransaction = MutableStateFlow<SpotDetailBalance?>(null)
    val selectedNetworkForTransaction = MutableStateFlow<BlockchainNetworkModel?>(null)
    val walletInfo = MutableStateFlow<WalletInformationModel?>(null)
    val completedWalletInfo = MutableStateFlow(false)
    /**
     * Starts true and becomes false only when WalletInfoCollector finds wallet data; any empty or
     * missing response sets it back to true.
     */
    val needCreateWallet = MutableStateFlow(true)

    /**
     * The collectors call set or assign exception on the current value instead of assigning a new
     * VexkError to the flow.
     */
    val vexkError: MutableStateFlow<VexkError> = MutableStateFlow(VexkError())

    fun checkLogin(): Boolean {
        return VexkApplication.checkLogin()
    }

    // getting the selected coin and network
    fun getSelectedCoinNetworkForTransaction() {
        selectedCoinForTransaction.value = VexkApplication.selectedCoinForTransaction
        selectedNetworkForTransaction.value = VexkApplication.selectedBlockchainNetworkFforTransaction
    }

    /**
     * Clears the flag that WalletInfoCollector sets to true. A StateFlow ignores an assignment
     * equal to its current value, so without this a later success would not notify collectors
     * again.
     */
    fun resetCompletedWalletInfo() {
        completedWalletInfo.value = false
    }

    fun viewWalletInfo() {
        viewModelScope.launch {
            if (selectedCoinForTransaction.value != null && selectedNetworkForTransaction.value != null) {
                // The network's f01 is passed as coin_cd and the coin's f01 as inst_cd; each
                // emission of the returned flow goes to WalletInfoCollector.
                repoWallet.viewWalletInformation(
                    coin_cd = selectedNetworkForTransaction.value!!.f01,
                    inst_cd = selectedCoinForTransaction.value!!.f01
                ).collect(collector = WalletInfoCollector(viewModel = this@DepositDetailViewModel))
            }
        }
    }

    fun createWallet() {
        viewModelScope.launch {
            selectedNetworkForTransaction.value?.let { network ->
                repoWallet.createWallet(coin_cd = network.f01)
                    .collect(collector = CreateWalletCollector(viewModel = this@DepositDetailViewModel))
            }
        }
    }
}
