/*
 * Sends one signed request carrying a single referral id and emits its progress as DataState
 * values: Loading first, then Success with the response, or an Error built by
 * emitSetReferralIdError if building, signing or the call throws.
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

internal fun UserRepository.setReferralIdFlow(referralId: String): Flow<DataState<UserFillerModelResponse>> = flow {
    emit(DataState.Loading)

    val func = "MA104A"
    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = func,
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(ipThreeParameter(
            VexkApplication.sessionId,
            VexkApplication.getSessionKey(),
            referralId
        ))
    )
    // Signature: SHA-256 of the JSON body followed by the session key
    val authToken = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))

    // Must run after authToken is computed from the final body; changing requestBody afterwards
    // would make the sent hash no longer match the sent body.
    val response = apiService.getOneFillerResponse(
        requestBody = requestBody,
        hash = authToken,
        sesId = VexkApplication.sessionId
    )

    emit(DataState.Success(response))
}.catch { e ->
    emitSetReferralIdError(e)
}
