/*
 * Submits a withdrawal request: emits Loading, builds one ipWalletWithdraw entry from the session
 * values and the eight string arguments, hashes the body with the session key for the API call,
 * then emits Success with its response.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import com.jalnotec.services.ipWalletWithdraw
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

/**
 * All eight strings are passed positionally to ipWalletWithdraw, so reordering parameters here or
 * there silently swaps fields in the request.
 */
internal suspend fun FlowCollector<DataState<WalletOneOutModelResponse>>.emitWithdrawalCoinByInOut(
    coin_cd: String,
    inst_cd: String,
    send_qty: String,
    to_wlet_addr: String,
    tx_tag: String,
    mvot_chnl_tp: String,
    verfy_no: String,
    otp_pswd: String,
    repository: WalletRepository,
) {
    emit(DataState.Loading)

    val requestBody = makeRequestBody(
        VexkApplication.userId,
        "MW111A",
        null,
        VexkApplication.localLocale(),
        listOf(
            ipWalletWithdraw(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                coin_cd,
                inst_cd,
                send_qty,
                to_wlet_addr,
                tx_tag,
                mvot_chnl_tp,
                verfy_no,
                otp_pswd
            )
        )
    )

    // Call the API function
    val apiResponse = repository.apiService.withdrawalCoinByInOut(
        requestBody,
        ConverterM.encryptToSha256(
            requestBody.toJson() + VexkApplication.getSessionKey(
                false
            )
        ),
        VexkApplication.sessionId
    )

    // Reached only if withdrawalCoinByInOut returns; any throw propagates to the caller after
    // Loading, with no Error emitted here.
    emit(DataState.Success(apiResponse))
}
