/*
 * Fetches the estimated asset balance for crcCd and reports it to the collector as Loading, then
 * Success. The request body carries the session from VexkApplication. Its JSON, joined with the
 * session key, is hashed into a digest that is sent with it.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.EstimatedBalanceResponse
import com.jalnotec.services.ipAssetBalance
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetRepository.homeTotalAssetValueFlow(
    collector: FlowCollector<DataState<EstimatedBalanceResponse>>,
    crcCd: String
) {
    collector.emit(DataState.Loading)


    val body = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MI101Q",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipAssetBalance(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                crcCd
            )
        )
    )


    // Hashed over body.toJson(), so body must stay unchanged until the call below.
    val digest =
        ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))


    // Nothing is caught here, so a failing call escapes to the caller after Loading was emitted.
    val response = apiService.homeTotalAssetValue(body, digest, VexkApplication.sessionId)


    collector.emit(DataState.Success(data = response))


}
