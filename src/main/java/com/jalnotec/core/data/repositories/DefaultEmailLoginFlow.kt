/*
 * Logs in with an email and password and reports progress through a flow collector. invoke emits
 * Loading, sends a login body built from the two credentials, and emits Success with the user
 * response once the call returns. A thrown exception ends invoke before Success is emitted.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserModelResponse
import com.jalnotec.services.ipDefaultSession
import kotlinx.coroutines.flow.FlowCollector

class DefaultEmailLoginFlow(
    private val emailAddr: String,
    private val userPswd: String,
    private val repository: UserRepository
) {
    suspend fun invoke(collector: FlowCollector<DataState<UserModelResponse>>) {
        collector.emit(DataState.Loading)
        // The body uses the literal user id "guest" instead of VexkApplication.userId, and no hash
        // or session id is passed.
        val request = repository.apiService.defaultEmailLogin(
            requestBody = makeRequestBody(
                userId = "guest",
                serviceId = "M0011A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipDefaultSession(
                        emailAddr,
                        userPswd
                    )
                )
            )
        )
        collector.emit(DataState.Success(request))
    }
}
