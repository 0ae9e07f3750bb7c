/*
 * Exposes wallet operations as cold flows of DataState values that callers collect. Wallet
 * creation and outer deposits are built here in full: each emits Loading, builds a request body
 * from the user, locale and session values held by VexkApplication, signs the body's JSON with the
 * session key, calls the injected Api, and emits Success with the response. The remaining
 * operations delegate to helper functions, some of which receive this repository, and each
 * attaches its own handler through catch. Nothing runs until a flow is collected, and for the two
 * flows built here each collection sends a new request.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.core.domain.model.wallets.WalletInformationModelResponse
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import com.jalnotec.core.domain.model.wallets.WalletTwoOutModelResponse
import com.jalnotec.core.domain.model.wallets.WalletWithdrawInformationModelResponse
import com.jalnotec.services.ipWalletOneParams
import com.jalnotec.services.ipWalletThreeParams
import com.jalnotec.utils.ConverterM
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The only field is apiService; user and session values are read from VexkApplication each time a
 * flow is collected, not when the repository is created.
 */
class WalletRepository @Inject constructor(
    val apiService: Api
) : WalletRepositoryInterface {

    override fun createWallet(coin_cd: String): Flow<DataState<WalletOneOutModelResponse>> =
        flow {
            // Loading goes out before any request work, so a failed request reaches the collector
            // as Loading followed by Error.
            emit(DataState.Loading)
            // coin_cd travels inside the request data together with the session id and session
            // key, not as its own Api argument.
            val body = makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MW101A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipWalletThreeParams(
                        VexkApplication.sessionId,
                        VexkApplication.getSessionKey(),
                        coin_cd
                    )
                )
            )
            // Request signature: SHA-256 of the body JSON followed by the session key
            val hash = ConverterM.encryptToSha256(
                body.toJson().plus(VexkApplication.getSessionKey(false))
            )
            // The session id is also sent as a separate argument next to the hash.
            val sessionId = VexkApplication.sessionId
            val response = apiService.createWallet(
                requestBody = body,
                hash = hash,
                sesId = sessionId
            )
            // Reached only if the Api call returns without throwing.
            emit(DataState.Success(response))
        }.catch {
            // Being placed after the flow block, catch handles exceptions from body building,
            // hashing or the Api call, but not those thrown by the collector.
            emit(DataState.Error(it.toException()))
        }

    /**
     * The helper receives this repository and does the emitting itself, and its failures go to
     * emitViewWalletInformationError.
     */
    override fun viewWalletInformation(coin_cd: String, inst_cd: String): Flow<DataState<WalletInformationModelResponse>> = flow { emitViewWalletInformation(coin_cd = coin_cd, inst_cd = inst_cd, repository = this@WalletRepository) }.catch { emitViewWalletInformationError(it) }

    override fun viewExchangeAddressAvailableWithdrawChannel(coin_cd: String, to_wlet_addr: String): Flow<DataState<WalletTwoOutModelResponse>> = flow { emitViewExchangeAddressAvailableWithdrawChannel(coin_cd = coin_cd, to_wlet_addr = to_wlet_addr, repository = this@WalletRepository) }.catch { emitViewExchangeAddressAvailableWithdrawChannelError(it) }

    /**
     * Unlike the flow wrappers above, this takes a ready-made flow and only adds error handling,
     * so the repository is not passed in.
     */
    override fun validateWalletAddress(coin_cd: String, inst_cd: String, to_wlet_addr: String): Flow<DataState<WalletOneOutModelResponse>> = 
        validateWalletAddressFlow(coin_cd, inst_cd, to_wlet_addr).catch { handleValidateWalletAddressError(it) }

    override fun informationWithdrawalCoin(coin_cd: String, inst_cd: String): Flow<DataState<WalletWithdrawInformationModelResponse>> = informationWithdrawalCoinFlow(coin_cd, inst_cd).catch { handleInformationWithdrawalCoinError(it) }

    override fun depositCoinByOuter(web_hook_data: String): Flow<DataState<WalletOneOutModelResponse>> =
        flow {
            // This follows the same steps as createWallet, but the webhook data is the only
            // request parameter, so no session values go into the request data.
            emit(DataState.Loading)
            val body = makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MC310A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipWalletOneParams(
                        web_hook_data
                    )
                )
            )
            // Request signature: SHA-256 of the body JSON followed by the session key
            val hash = ConverterM.encryptToSha256(
                body.toJson().plus(VexkApplication.getSessionKey(false))
            )
            val sessionId = VexkApplication.sessionId
            val response = apiService.depositCoinByOuter(
                requestBody = body,
                hash = hash,
                sesId = sessionId
            )
            emit(DataState.Success(response))
        }.catch {
            emit(DataState.Error(it.toException()))
        }

    /**
     * All eight withdrawal fields, including the OTP password and verification number, pass
     * through as strings with no checks here.
     */
    override fun withdrawalCoinByInOut(coin_cd: String, inst_cd: String, send_qty: String, to_wlet_addr: String, tx_tag: String, mvot_chnl_tp: String, verfy_no: String, otp_pswd: String): Flow<DataState<WalletOneOutModelResponse>> = flow { emitWithdrawalCoinByInOut(coin_cd = coin_cd, inst_cd = inst_cd, send_qty = send_qty, to_wlet_addr = to_wlet_addr, tx_tag = tx_tag, mvot_chnl_tp = mvot_chnl_tp, verfy_no = verfy_no, otp_pswd = otp_pswd, repository = this@WalletRepository) }.catch { emitWithdrawalCoinByInOutError(it) }

    override fun withdrawalCoinByOuter(web_hook_data: String): Flow<DataState<WalletOneOutModelResponse>> = flow { emitWithdrawalCoinByOuter(web_hook_data, this@WalletRepository) }.catch { emitWithdrawalCoinByOuterError(it) }

    /**
     * Like validateWalletAddress, this adds catch to a ready-made flow and passes the amount on as
     * a string.
     */
    override fun transferBetweenAccount(from_acct_gds_tp: String, to_acct_gds_tp: String, inst_cd: String, send_aty: String): Flow<DataState<UserFillerModelResponse>> = transferBetweenAccountFlow(from_acct_gds_tp, to_acct_gds_tp, inst_cd, send_aty).catch { handleTransferBetweenAccountError(it) }

}
