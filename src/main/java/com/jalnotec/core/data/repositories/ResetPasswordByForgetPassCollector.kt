/*
 * Resets a forgotten password without a session. It emits Loading, then sends the e-mail, new
 * password and both verification values under code "M0031B", and emits the reply as Success.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.ServiceRequestBody
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFourParameter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataState<UserFillerModelResponse>>.resetPasswordByForgetPass(
    emailAddr: String,
    userPswd: String,
    verfyCd: String,
    verfyNo: String,
    repository: UserRepository
) {
    emit(DataState.Loading)

    // The four values go to ipFourParameter in a fixed order (e-mail, password, code, number), and
    // swapping two would send them in the wrong slots.
    val body: ServiceRequestBody = makeRequestBody(
        VexkApplication.userId,
        "M0031B",
        null,
        VexkApplication.localLocale(),
        listOf(
            ipFourParameter(
                emailAddr,
                userPswd,
                verfyCd,
                verfyNo
            )
        )
    )

    // No session yet: signature and session id are left at their defaults
    val response = repository.apiService.getOneFillerResponse(
        body
    )

    // Reached only if the call returns; an exception skips this emit.
    emit(DataState.Success(response))
}
