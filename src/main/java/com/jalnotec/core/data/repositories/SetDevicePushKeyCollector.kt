/*
 * Registers this device's push key with the service. It emits Loading, builds a request under code
 * "MA701A" with the session id and key followed by phone number and device details, signs it with
 * the session key, and emits the reply as Success. Failures propagate to the caller.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.ServiceRequestBody
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipSetPushKey
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataState<UserFillerModelResponse>>.setDevicePushKey(
    mobNo: String,
    deviceId: String,
    pushKey: String,
    deviceModel: String,
    deviceVersion: String,
    deviceOs: String,
    repository: UserRepository
) {
    emit(DataState.Loading)

    // The six device values follow the session id and key in the order ipSetPushKey expects, so
    // their order matters.
    val body: ServiceRequestBody = makeRequestBody(
        VexkApplication.userId,
        "MA701A",
        null,
        VexkApplication.localLocale(),
        listOf(
            ipSetPushKey(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                mobNo,
                deviceId,
                pushKey,
                deviceModel,
                deviceVersion,
                deviceOs
            )
        )
    )

    // Request signature: SHA-256 of the JSON body followed by the session key
    val auth = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

    // The same session id goes both inside the body and as a separate argument beside the
    // signature.
    val response = repository.apiService.getOneFillerResponse(
        body,
        auth,
        VexkApplication.sessionId
    )

    emit(DataState.Success(response))
}
