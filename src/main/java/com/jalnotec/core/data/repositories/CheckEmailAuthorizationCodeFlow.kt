/*
 * Sends the email authorization-code check as one signed request: emit Loading, build a body under
 * code M0061B whose single data entry holds the address, verfy_cd and verfy_no, then send it with
 * its signature and session id. The response is emitted as Success; a thrown exception propagates
 * to the caller uncaught.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipThreeParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

suspend fun UserRepository.checkEmailAuthorizationCode(collector: FlowCollector<DataState<UserFillerModelResponse>>, email_addr:String, verfy_cd:String, verfy_no:String) {
    // Emitted first, so Loading always precedes either the Success below or whatever the caller
    // does with an exception.
    collector.emit(DataState.Loading)
                val body = makeRequestBody(
                    VexkApplication.userId,
                    "M0061B",
                    localLanguageCode = VexkApplication.localLocale(),
                    requestData = listOf(ipThreeParameter(email_addr, verfy_cd, verfy_no)))

                // Request signature: SHA-256 of the body JSON followed by the session key
                val response = apiService.getOneFillerResponse(body, ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false)), VexkApplication.sessionId)
                collector.emit(DataState.Success(response))
}
