/*
 * Submits a deposit application and reports its progress to the flow collector. It emits Loading,
 * builds a request body under code "MP102A" from the user id, locale, session id, session key and
 * the deposit fields, and signs it. It then sends it through repository.apiService and emits
 * Success with the server's response. Nothing here catches exceptions, so any failure while
 * building or sending propagates to the caller.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.DepositVndTransferModelResponse
import com.jalnotec.services.ipApplicationDepositVnd
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<DepositVndTransferModelResponse>>.applicationDepositVnd(
    requestAmt: String,
    crcCd: String,
    bankCd: String,
    otamOtpCnfYn: String,
    verfyNo: String,
    repository: AssetRepository
) {
    emit(DataState.Loading)
    val requestModel = makeRequestBody(
        VexkApplication.userId, "MP102A", localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
            ipApplicationDepositVnd(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                requestAmt,
                crcCd,
                bankCd,
                otamOtpCnfYn,
                verfyNo
            )
        )
    )
    // Computed from the serialized body plus getSessionKey(false), so it must be built only after
    // requestModel is complete; the body itself used getSessionKey() with its default argument.
    val signatureHeader = ConverterM.encryptToSha256(requestModel.toJson() + VexkApplication.getSessionKey(false))
    val sessionId = VexkApplication.sessionId
    val depositVndTransferModelResponse =
        repository.apiService.applicationDepositVnd(requestBody = requestModel, hash = signatureHeader, sesId = sessionId)
    emit(DataState.Success(data = depositVndTransferModelResponse))
}
