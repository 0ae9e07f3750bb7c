/*
 * Changes the signed-in user's password. It emits Loading, builds a request under code "MA101A"
 * from the app-wide user, session and locale plus both passwords, signs it, and emits the reply as
 * Success. Exceptions are not caught here, so they leave the flow.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.ServiceRequestBody
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFourParameter
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataState<UserFillerModelResponse>>.resetChangedPassword(
    oldUserPswd: String,
    newUserPswd: String,
    repository: UserRepository
) {

    // Loading goes out before the body is built, so collectors see it even when a later step
    // throws.
    emit(DataState.Loading)


    val body: ServiceRequestBody = makeRequestBody(
        VexkApplication.userId,
        "MA101A",
        null,
        VexkApplication.localLocale(),
        listOf(
            ipFourParameter(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                oldUserPswd,
                newUserPswd
            )
        )
    )

    // Request signature: SHA-256 of the JSON body followed by the session key
    val auth = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

    // Suspends until the reply arrives; a thrown error ends the flow after Loading with no
    // Success.
    val response = repository.apiService.getOneFillerResponse(
        body,
        auth,
        VexkApplication.sessionId
    )

    emit(DataState.Success(response))
}
