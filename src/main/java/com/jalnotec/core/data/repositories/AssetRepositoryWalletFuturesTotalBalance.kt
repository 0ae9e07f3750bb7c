/*
 * Emits Loading, then Success holding the EstimatedBalanceResponse returned for crc_cd under
 * service id MO201Q, using the same build, sign and send steps as the futures detail requests.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.EstimatedBalanceResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<EstimatedBalanceResponse>>.walletFuturesTotalBalance(
    crc_cd: String,
    repository: AssetRepository
) {
    emit(DataState.Loading)

    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MO201Q",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipDefaultSession(
                VexkApplication.sessionId,
                crc_cd
            )
        )
    )
    // SHA-256 over the body's JSON followed by the session key, computed after requestBody because
    // it depends on that body's serialized form.
    val signature =
        ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))

    // The API call suspends inside emit's argument, so Success is emitted only when the call
    // returns without throwing.
    emit(
        DataState.Success(
            repository.apiService.walletFuturesTotalBalance(
                requestBody = requestBody,
                hash = signature,
                sesId = VexkApplication.sessionId
            )
        )
    )

}
