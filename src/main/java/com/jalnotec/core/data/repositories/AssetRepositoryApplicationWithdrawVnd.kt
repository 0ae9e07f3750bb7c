/*
 * Submits a withdrawal application and reports its progress to the flow collector. It emits
 * Loading, builds a request body under code "MI101A" from the user id, locale, session id, session
 * key and the withdrawal fields, including otpPswd and no bank code. It signs the body, calls
 * repository.apiService.applicationWithdrawVnd, and emits Success with the returned response. Any
 * exception escapes to the caller uncaught.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.WithdrawVndTransferModelResponse
import com.jalnotec.services.ipApplicationWithdrawVnd
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WithdrawVndTransferModelResponse>>.applicationWithdrawVnd(
    requestAmt: String,
    crcCd: String,
    otamOtpCnfYn: String,
    verfyNo: String,
    otpPswd: String,
    repository: AssetRepository
) {
    emit(DataState.Loading)
    val requestModel = makeRequestBody(
        VexkApplication.userId, "MI101A", localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
            ipApplicationWithdrawVnd(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                requestAmt,
                crcCd,
                otamOtpCnfYn,
                verfyNo,
                otpPswd
            )
        )
    )
    // The header hashes the exact JSON of requestModel joined with getSessionKey(false), so any
    // change to the body must happen before this line.
    val signatureHeader = ConverterM.encryptToSha256(requestModel.toJson() + VexkApplication.getSessionKey(false))
    val sessionId = VexkApplication.sessionId
    val withdrawVndTransferModelResponse =
        repository.apiService.applicationWithdrawVnd(requestBody = requestModel, hash = signatureHeader, sesId = sessionId)
    emit(DataState.Success(data = withdrawVndTransferModelResponse))
}
