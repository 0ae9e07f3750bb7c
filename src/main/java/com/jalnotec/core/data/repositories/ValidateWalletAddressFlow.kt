/*
 * Emits Loading, then builds a request for service MW111Q carrying the session id, session key,
 * coin and institution codes and the address toWletAddr. It hashes the request's JSON, calls
 * apiService.validateWalletAddress and emits Success with the response.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import com.jalnotec.services.ipWalletFiveParams
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun WalletRepository.validateWalletAddressFlow(
    coinCd: String,
    instCd: String,
    toWletAddr: String
): Flow<DataState<WalletOneOutModelResponse>> = flow {
    emit(DataState.Loading)
    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MW111Q",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipWalletFiveParams(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                coinCd,
                instCd,
                toWletAddr
            )
        ),
    )

    // Input is the body JSON followed by the session key, so requestBody must be final before this
    // step.
    val secret = ConverterM.encryptToSha256(
        requestBody.toJson() + VexkApplication.getSessionKey(false)
    )
    val sessionUuid = VexkApplication.sessionId
    val response = apiService.validateWalletAddress(
        requestBody = requestBody,
        hash = secret,
        sesId = sessionUuid,
    )

    // Reached only if the call returns. A thrown exception skips this line, and
    // handleValidateWalletAddressError can turn it into an Error state.
    emit(DataState.Success(response))
}
