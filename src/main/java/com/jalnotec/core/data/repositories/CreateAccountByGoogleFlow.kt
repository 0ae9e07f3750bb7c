/*
 * Performs the Google sign-up request for one email address through a flow collector. invoke emits
 * Loading first, then sends a body that carries only the email with the current user id and
 * locale. It emits Success with the four-parameter response once the call returns.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFourOutModelResponse
import com.jalnotec.services.ipOneParameter
import kotlinx.coroutines.flow.FlowCollector

class CreateAccountByGoogleFlow(
    private val emailAddr: String,
    private val repository: UserRepository
) {
    suspend fun invoke(collector: FlowCollector<DataState<UserFourOutModelResponse>>) {
        collector.emit(DataState.Loading)
        // Unlike the email sign-up, this call passes only the request body, with no hash or
        // session id.
        val request = repository.apiService.getFourParamsResponse(
            requestBody = makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "M0031D",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipOneParameter(
                        emailAddr
                    )
                )
            )
        )
        collector.emit(DataState.Success(request))
    }
}
