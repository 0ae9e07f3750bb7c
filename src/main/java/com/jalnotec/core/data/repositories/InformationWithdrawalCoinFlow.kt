/*
 * Emits Loading, then builds a request for service MW211Q from the session values plus coinCd and
 * instCd. It hashes the request's JSON with the session key, calls the API and emits Success with
 * the response. The work runs again on every collection. An exception from the call ends the flow
 * with no Success, and handleInformationWithdrawalCoinError can turn it into the matching Error.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletWithdrawInformationModelResponse
import com.jalnotec.services.ipWalletFourParams
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun WalletRepository.informationWithdrawalCoinFlow(
    coinCd: String, instCd: String
): Flow<DataState<WalletWithdrawInformationModelResponse>> = flow {
    emit(DataState.Loading)
    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MW211Q",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipWalletFourParams(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                coinCd,
                instCd
            )
        ),
    )

    // The hash covers the body JSON followed by the session key, so any change to requestBody must
    // be made before this step.
    val secret = ConverterM.encryptToSha256(
        requestBody.toJson() + VexkApplication.getSessionKey(false)
    )
    val sessionUuid = VexkApplication.sessionId
    val response = apiService.informationWithdrawalCoin(
        requestBody = requestBody,
        hash = secret,
        sesId = sessionUuid,
    )

    emit(DataState.Success(response))
}
