/*
 * Declares the wallet operations a caller can request: creating a wallet, deposits and
 * withdrawals, transfers between accounts, address checks and wallet lookups. Each method returns
 * a Flow of DataState wrapping its response model, and every argument is passed as a string,
 * amounts included.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.core.domain.model.wallets.WalletInformationModelResponse
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import com.jalnotec.core.domain.model.wallets.WalletTwoOutModelResponse
import com.jalnotec.core.domain.model.wallets.WalletWithdrawInformationModelResponse

import kotlinx.coroutines.flow.Flow

interface WalletRepositoryInterface {
    fun createWallet(coin_cd: String): Flow<DataState<WalletOneOutModelResponse>>

    fun depositCoinByOuter(web_hook_data: String): Flow<DataState<WalletOneOutModelResponse>>

    fun informationWithdrawalCoin(
        coin_cd: String,
        inst_cd: String,
    ): Flow<DataState<WalletWithdrawInformationModelResponse>>

    /**
     * Returns UserFillerModelResponse rather than a wallet model, unlike the other calls here.
     */
    fun transferBetweenAccount(
        from_acct_gds_tp: String,
        to_acct_gds_tp: String,
        inst_cd: String,
        send_aty: String,
    ): Flow<DataState<UserFillerModelResponse>>

    fun validateWalletAddress(
        coin_cd: String,
        inst_cd: String,
        to_wlet_addr: String,
    ): Flow<DataState<WalletOneOutModelResponse>>

    fun viewExchangeAddressAvailableWithdrawChannel(
        coin_cd: String,
        to_wlet_addr: String,
    ): Flow<DataState<WalletTwoOutModelResponse>>

    fun viewWalletInformation(
        coin_cd: String,
        inst_cd: String,
    ): Flow<DataState<WalletInformationModelResponse>>

    /**
     * This interface does no parsing or range checks on the quantity, address, tag, channel type,
     * verification number or one-time password, so their format rules sit with the implementation
     * or the server.
     */
    fun withdrawalCoinByInOut(
        coin_cd: String,
        inst_cd: String,
        send_qty: String,
        to_wlet_addr: String,
        tx_tag: String,
        mvot_chnl_tp: String,
        verfy_no: String,
        otp_pswd: String,
    ): Flow<DataState<WalletOneOutModelResponse>>

    fun withdrawalCoinByOuter(
        web_hook_data: String,
    ): Flow<DataState<WalletOneOutModelResponse>>
}
