/*
 * Runs one email sign-up request and reports its progress through a flow collector. invoke first
 * emits Loading. It then builds a request body from the five constructor strings along with the
 * current user id and locale. That body is sent with a hash and the session id, and Success is
 * emitted holding the API response. If the call throws, the exception leaves invoke and no Success
 * is emitted.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFiveParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

class CreateAccountByEmailFlow(
    private val emailAddr: String,
    private val referalId: String,
    private val userPswd: String,
    private val verfyCd: String,
    private val verfyNo: String,
    private val repository: UserRepository
) {
    suspend fun invoke(collector: FlowCollector<DataState<UserFillerModelResponse>>) {
        collector.emit(DataState.Loading)
        val body = makeRequestBody(
            userId = VexkApplication.userId,
            serviceId = "M0031A",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(
                ipFiveParameter(
                    emailAddr,
                    referalId,
                    userPswd,
                    verfyCd,
                    verfyNo
                )
            )
        )
        // The body is kept in a variable so that the object sent is the same one whose JSON,
        // followed by the session key, feeds the hash.
        val request = repository.apiService.getOneFillerResponse(
            requestBody = body,
            // request body signed with the current session key
            hash = ConverterM.encryptToSha256("${body.toJson()}${VexkApplication.getSessionKey(false)}"),
            sesId = VexkApplication.sessionId
        )
        collector.emit(DataState.Success(request))
    }
}
