/*
 * Runs one outer-withdrawal request as flow emissions: Loading first, then the server response
 * wrapped in Success. The request body is built from the user id, the locale and the web hook
 * data, then signed and sent with the session id.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import com.jalnotec.services.ipWalletOneParams
import com.jalnotec.utils.ConverterM

import kotlinx.coroutines.flow.FlowCollector

/**
 * 출금 코인 데이터 발송
 */
internal suspend fun FlowCollector<DataState<WalletOneOutModelResponse>>.emitWithdrawalCoinByOuter(
    webHookData: String,
    repository: WalletRepository
) {
    emit(DataState.Loading)
    val body = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MC320B",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipWalletOneParams(
                webHookData
            )
        )
    )
    // Request signature: SHA-256 of the JSON body followed by the session key
    val response = repository.apiService.withdrawalCoinByOuter(
        body,
        ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false)),
        VexkApplication.sessionId
    )
    // This line is reached only if the API call returns without throwing, so a failure leaves
    // Loading as the last value emitted here.
    emit(DataState.Success(response))
}
