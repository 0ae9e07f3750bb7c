/*
 * Sends the otpPswd value in a single signed request and reports the outcome as DataState values.
 * Loading is emitted first, then Success with the response; any exception from building, signing
 * or the call becomes an Error via emitVerifyGeneratedOtpError.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipThreeParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun UserRepository.verifyGeneratedOtpFlow(otpPswd: String): Flow<DataState<UserFillerModelResponse>> = flow {
    emit(DataState.Loading)

    val func = "M0051R"
    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = func,
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(ipThreeParameter(
            VexkApplication.sessionId,
            VexkApplication.getSessionKey(),
            otpPswd
        ))
    )
    // Signature: SHA-256 of the JSON body followed by the session key
    val authToken = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))

    val response = apiService.getOneFillerResponse(
        requestBody = requestBody,
        hash = authToken,
        sesId = VexkApplication.sessionId
    )

    // Reached only if the call returns normally; the response is wrapped unchecked, so any status
    // inside it is left for the collector to inspect.
    emit(DataState.Success(response))
}.catch { e ->
    emitVerifyGeneratedOtpError(e)
}
