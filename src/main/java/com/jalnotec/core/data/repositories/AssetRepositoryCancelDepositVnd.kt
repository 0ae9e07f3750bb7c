/*
 * Calls the cancelDepositVnd endpoint for the deposit identified by transferCode. It emits
 * Loading, builds a request under code "MP102B" whose data comes from ipViewWithdrawVndAccountInfo
 * with session id, session key and transferCode, and signs the body JSON with
 * getSessionKey(false). It then emits Success carrying the returned UserFillerModelResponse.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipViewWithdrawVndAccountInfo
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<UserFillerModelResponse>>.cancelDepositVnd(
    transferCode: String,
    repository: AssetRepository
) {
    // Emitted before any request work, so collectors see Loading even if a later step throws.
    emit(DataState.Loading)
    val requestModel = makeRequestBody(
        VexkApplication.userId, "MP102B", localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
            ipViewWithdrawVndAccountInfo(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                transferCode
            )
        )
    )
    val signatureHeader = ConverterM.encryptToSha256(requestModel.toJson() + VexkApplication.getSessionKey(false))
    val sessionId = VexkApplication.sessionId
    val userFillerModelResponse = repository.apiService.cancelDepositVnd(requestBody = requestModel, hash = signatureHeader, sesId = sessionId)
    emit(DataState.Success(data = userFillerModelResponse))
}
