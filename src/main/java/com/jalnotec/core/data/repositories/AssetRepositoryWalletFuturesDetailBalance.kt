/*
 * Runs the same Loading-then-Success sequence as the asset-value request, but with service id
 * MO201R and a FuturesDetailBalanceResponse; a failed call throws out to the collector's caller.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.FuturesDetailBalanceResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<FuturesDetailBalanceResponse>>.walletFuturesDetailBalance(
    crc_cd: String,
    repository: AssetRepository
) {
    emit(DataState.Loading)

    // requestData holds a single ipDefaultSession built from the current session id and the given
    // crc_cd.
    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MO201R",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipDefaultSession(
                VexkApplication.sessionId,
                crc_cd
            )
        )
    )

    // The session key is appended to the body's JSON before hashing, and the same sessionId goes
    // into both the body and the sesId argument.
    val signature =
        ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))

    emit(
        DataState.Success(
            repository.apiService.walletFuturesDetailBalance(
                requestBody = requestBody,
                hash = signature,
                sesId = VexkApplication.sessionId
            )
        )
    )

}
