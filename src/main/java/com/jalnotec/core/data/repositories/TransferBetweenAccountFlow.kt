/*
 * Emits Loading, builds a request for service MI111A, hashes its JSON with the session key, sends
 * it through apiService.transferBetweenAccount and emits Success with the response. The work runs
 * again on every collection. An exception from the call ends the flow before Success, and
 * handleTransferBetweenAccountError can emit the matching Error.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipWalletFiveParams
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun WalletRepository.transferBetweenAccountFlow(
    fromAcctGdsTp: String,
    toAcctGdsTp: String,
    instCd: String,
    sendAty: String
): Flow<DataState<UserFillerModelResponse>> = flow {
    emit(DataState.Loading)
    // Request data holds the session id, then the four arguments in their declared order. Unlike
    // the two wallet flows beside it, no session key is placed here.
    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MI111A",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipWalletFiveParams(
                VexkApplication.sessionId,
                fromAcctGdsTp,
                toAcctGdsTp,
                instCd,
                sendAty
            )
        ),
    )

    // Input is the body JSON followed by the session key, so requestBody must be final before this
    // line.
    val secret = ConverterM.encryptToSha256(
        requestBody.toJson() + VexkApplication.getSessionKey(false)
    )
    val sessionUuid = VexkApplication.sessionId
    val response = apiService.transferBetweenAccount(
        requestBody = requestBody,
        hash = secret,
        sesId = sessionUuid,
    )

    emit(DataState.Success(response))
}
