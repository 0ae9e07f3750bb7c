/*
 * Declares the asset and wallet operations: balance queries for the overview, spot and futures
 * views, VND deposit and withdrawal steps, bank and bank-account lookups, and the blockchain
 * network list. Every method returns a Flow of DataState wrapping its own response type, so
 * callers collect the Flow to receive results. Every input, including amounts and yes/no style
 * values, is passed as a String, so the interface does no numeric parsing or validation.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.BankModelResponse
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModelResponse
import com.jalnotec.core.domain.model.asset.DepositVndInfoModelResponse
import com.jalnotec.core.domain.model.asset.DepositVndTransferModelResponse
import com.jalnotec.core.domain.model.asset.EstimatedBalanceResponse
import com.jalnotec.core.domain.model.asset.FundSpotResponse
import com.jalnotec.core.domain.model.asset.FuturesDetailAssetValueResponse
import com.jalnotec.core.domain.model.asset.FuturesDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.OverviewBalanceResponse
import com.jalnotec.core.domain.model.asset.OverviewDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotTotalBalanceResponse
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import com.jalnotec.core.domain.model.asset.WithdrawVndTransferModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse

import kotlinx.coroutines.flow.Flow

interface AssetRepositoryInterface {
    /**
     * Only fundsSpot, this query and the parameterless bank lookups take no input; most balance
     * queries need a crc_cd String.
     */
    fun walletOverviewTotalBalance(): Flow<DataState<OverviewBalanceResponse>>

    fun walletOverviewDetailAccounts(crc_cd: String): Flow<DataState<OverviewDetailBalanceResponse>>

    fun walletSpotTotalBalance(crc_cd: String): Flow<DataState<SpotTotalBalanceResponse>>

    fun walletSpotDetailBalances(crc_cd: String): Flow<DataState<SpotDetailBalanceResponse>>

    /**
     * This and homeTotalAssetValue both return EstimatedBalanceResponse, so callers can share
     * handling of the two results.
     */
    fun walletFuturesTotalBalance(crc_cd: String): Flow<DataState<EstimatedBalanceResponse>>

    fun walletFuturesDetailBalance(crc_cd: String): Flow<DataState<FuturesDetailBalanceResponse>>

    fun walletFuturesDetailAssetValue(crc_cd: String): Flow<DataState<FuturesDetailAssetValueResponse>>

    fun fundsSpot(): Flow<DataState<FundSpotResponse>>

    fun homeTotalAssetValue(crc_cd: String): Flow<DataState<EstimatedBalanceResponse>>

    /**
     * Returns WithdrawBankAccountModelResponse, the same type as viewWithdrawVndBankAccount and
     * verifyWithdrawVndBankAccount.
     */
    fun viewVndBankAccountForUser(): Flow<DataState<WithdrawBankAccountModelResponse>>

    /**
     * Both this and viewBankCodeForVndWithdraw take no input and return BankModelResponse; they
     * are separate calls for deposit and withdrawal.
     */
    fun viewBankCodeForVnd(): Flow<DataState<BankModelResponse>>

    /**
     * request_amt is a String, so any numeric formatting is up to the caller; the five values are
     * passed in the order declared here.
     */
    fun applicationDepositVnd(
        request_amt: String,
        crc_cd: String,
        bank_cd: String,
        otam_otp_cnf_yn: String,
        verfy_no: String
    ): Flow<DataState<DepositVndTransferModelResponse>>

    /**
     * viewDepositVndInfo and cancelDepositVnd each take only a transfer_code String.
     */
    fun viewDepositVndInfo(
        transfer_code: String
    ): Flow<DataState<DepositVndInfoModelResponse>>

    /**
     * Returns UserFillerModelResponse, the same type as settingFuturesTpSl in
     * FuturesOrdersRepositoryInterface.
     */
    fun cancelDepositVnd(
        transfer_code: String
    ): Flow<DataState<UserFillerModelResponse>>

    fun viewBankCodeForVndWithdraw(): Flow<DataState<BankModelResponse>>

    fun viewWithdrawVndBankAccount(
        crc_cd: String
    ): Flow<DataState<WithdrawBankAccountModelResponse>>

    fun verifyWithdrawVndBankAccount(
        bank_cd: String,
        bank_acct_no: String,
        bank_acct_nm: String
    ): Flow<DataState<WithdrawBankAccountModelResponse>>


    /**
     * Unlike applicationDepositVnd, this takes otp_pswd and no bank_cd.
     */
    fun applicationWithdrawVnd(
        request_amt: String,
        crc_cd: String,
        otam_otp_cnf_yn: String,
        verfy_no: String,
        otp_pswd: String
    ): Flow<DataState<WithdrawVndTransferModelResponse>>

    fun viewBlockchainNetworkList(
        inst_cd: String
    ): Flow<DataState<BlockchainNetworkModelResponse>>
}
