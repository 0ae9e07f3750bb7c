/*
 * Sends the M0061A request with the email address and code, emitting Loading, then Success with
 * the server response; exceptions are not caught here.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

/** Requests an email verification code.
 *
 * TR M0061A.
 */
internal suspend inline fun FlowCollector<DataState<UserFillerModelResponse>>.requestEmailAuthorizationCode(
    repository: UserRepository,
    emailAddr: String,
    verfyCd: String,
) {
    emit(DataState.Loading)
    // The payload holds only the email address and code; the session id travels separately as a
    // call argument.
    val requestBody = makeRequestBody(
        VexkApplication.userId,
        "M0061A",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipDefaultSession(emailAddr, verfyCd)
        )
    )
    // Digest of the body's JSON plus the key, so it must come after the body is built.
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
