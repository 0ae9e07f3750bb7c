/*
 * Sends one signed request carrying a setting code and value, exposed as a cold Flow that does
 * nothing until collected. Each collection emits Loading, then Success with the response or, via
 * emitSetPreferenceItemError, an Error. Session id and keys are read from VexkApplication at
 * collection time, not when the flow is created.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFourParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun UserRepository.setPreferenceItemFlow(
    custSetCd: String,
    custSetVal: String
): Flow<DataState<UserFillerModelResponse>> = flow {
    // Comes first, so a failure while building or sending still follows a Loading value.
    emit(DataState.Loading)

    val func = "MA103A"
    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = func,
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(ipFourParameter(
            VexkApplication.sessionId,
            VexkApplication.getSessionKey(),
            custSetCd,
            custSetVal
        ))
    )
    // Signature: SHA-256 of the JSON body followed by the session key
    val authToken = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))

    val response = apiService.getOneFillerResponse(
        requestBody = requestBody,
        hash = authToken,
        sesId = VexkApplication.sessionId
    )

    emit(DataState.Success(response))
}.catch { e ->
    emitSetPreferenceItemError(e)
}
