/*
 * Builds the MA102A request, signs it and sends it, emitting Loading first and the response as
 * Success; nothing here catches exceptions, so a failed step propagates after Loading.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFiveParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

/** OTP 등록 - MA102A
 *
 * Emits Loading, sends the signed request and emits the server response as Success.
 */
internal suspend inline fun FlowCollector<DataState<UserFillerModelResponse>>.registerOtp(
    repository: UserRepository,
    otpScrtKey: String,
    otpRcvryKey: String,
    otpPswd: String,
) {
    emit(DataState.Loading)
    // The payload carries five values in this order: session id, session key, then the three OTP
    // arguments.
    val requestBody = makeRequestBody(
        VexkApplication.userId,
        "MA102A",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipFiveParameter(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                otpScrtKey,
                otpRcvryKey,
                otpPswd,
            )
        )
    )
    // Signed only after the body is complete, since the digest covers its JSON; changing the body
    // afterwards would break the signature.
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
