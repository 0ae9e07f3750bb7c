/*
 * Emits Loading, sends the signed MA111A request, then emits the response as Success; any
 * exception from building, signing or the call propagates out uncaught.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipThreeParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

/** 인증번호 요청 — MA111A.
 *
 * Sends the session id, verification code and channel type in a signed request.
 */
internal suspend inline fun FlowCollector<DataState<UserFillerModelResponse>>.requestVerificationNumber(
    repository: UserRepository,
    verfyCd: String,
    verfyChnlTp: String,
) {
    emit(DataState.Loading)
    // The session id appears twice: first in the payload here, and again as a separate argument to
    // the API call.
    val requestBody = makeRequestBody(
        VexkApplication.userId,
        "MA111A",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipThreeParameter(
                VexkApplication.sessionId,
                verfyCd,
                verfyChnlTp,
            )
        )
    )
    // Computed over the finished body's JSON with the key appended, so the body must not change
    // after this line.
    val signature = ConverterM.encryptToSha256(
        requestBody.toJson() + VexkApplication.getSessionKey(false)
    )
    val response = repository.apiService.getOneFillerResponse(
        requestBody,
        signature,
        VexkApplication.sessionId,
    )
    emit(DataState.Success(response))
}
