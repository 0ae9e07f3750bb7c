/*
 * Sends a bank code, account number and account name to the server and reports the result to the
 * collector as Loading, then Success. It follows the same body, digest and call steps as
 * homeTotalAssetValueFlow, with session data taken from VexkApplication.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import com.jalnotec.services.ipVerifyBankAccountForVnd
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetRepository.verifyWithdrawVndBankAccountFlow(
    collector: FlowCollector<DataState<WithdrawBankAccountModelResponse>>,
    bankCd: String,
    bankAcctNo: String,
    bankAcctNm: String
) {

    collector.emit(value = DataState.Loading)

    // The three bank fields pass through unchanged after the session id and key, and nothing
    // checks them here.
    val body = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MP101A",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipVerifyBankAccountForVnd(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                bankCd,
                bankAcctNo,
                bankAcctNm
            )
        )
    )

    // The digest covers body's JSON plus getSessionKey(false), so body must not change before
    // sending.
    val digest =
        ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
    // Failures are not caught and propagate after Loading has already been emitted.
    val response = apiService.verifyWithdrawVndBankAccount(body, digest, VexkApplication.sessionId)

    collector.emit(DataState.Success(data = response))
}
