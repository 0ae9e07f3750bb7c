/*
 * Runs the duplicate-email check as one signed request: emit Loading, build a body under code
 * MA001Q carrying the address and referral id, send it with its signature and the session id, then
 * emit the response as Success. Nothing is caught here, so a failure propagates to the caller, and
 * no Success is emitted.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

suspend fun UserRepository.checkDuplicateEmail(collector: FlowCollector<DataState<UserFillerModelResponse>>, email_addr:String, referal_id:String) {
    // Loading goes out before any work, so observers see it even when building or sending the
    // request throws.
    collector.emit(DataState.Loading)
                val body = makeRequestBody(
                    VexkApplication.userId,
                    "MA001Q",
                    localLanguageCode = VexkApplication.localLocale(),
                    requestData = listOf(ipDefaultSession(email_addr, referal_id)))

                // Request signature: SHA-256 of the body JSON followed by the session key
                val response = apiService.getOneFillerResponse(body, ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false)), VexkApplication.sessionId)
                // Success is emitted only after the call returns, and it holds the response as
                // received.
                collector.emit(DataState.Success(response))
}
