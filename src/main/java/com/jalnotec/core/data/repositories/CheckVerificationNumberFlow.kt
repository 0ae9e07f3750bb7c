/*
 * Submits a verification number as one signed request: emit Loading, build a body under code
 * MA111B, send it with its signature, then emit the response as Success. A failure anywhere after
 * Loading propagates uncaught to the caller.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFourParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

suspend fun UserRepository.checkVerificationNumber(collector: FlowCollector<DataState<UserFillerModelResponse>>, verfy_cd:String, verfy_no:String, verfy_chnl_tp:String) {
    // Emitted before the body is built, so Loading reaches observers even if a later step throws.
    collector.emit(DataState.Loading)
                // The current session id is read twice, once into the request data here and once
                // as the call's separate session argument.
                val body = makeRequestBody(
                    VexkApplication.userId,
                    "MA111B",
                    localLanguageCode = VexkApplication.localLocale(),
                    requestData = listOf(ipFourParameter(VexkApplication.sessionId, verfy_cd, verfy_no, verfy_chnl_tp)))

                // Request signature: SHA-256 of the body JSON followed by the session key
                val response = apiService.getOneFillerResponse(body, ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false)), VexkApplication.sessionId)
                collector.emit(DataState.Success(response))
}
