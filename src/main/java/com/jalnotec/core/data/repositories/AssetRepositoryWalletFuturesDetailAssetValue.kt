/*
 * Requests a FuturesDetailAssetValueResponse for one crc_cd, emitting Loading and then Success
 * wrapping the API result; nothing here catches exceptions, so a failure propagates to the caller.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.FuturesDetailAssetValueResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<FuturesDetailAssetValueResponse>>.walletFuturesDetailAssetValue(
    crc_cd: String,
    repository: AssetRepository
) {
    // Emitted first so collectors can show progress while the network call suspends.
    emit(DataState.Loading)

    val requestBody = makeRequestBody(
        userId = VexkApplication.userId,
        serviceId = "MO201S",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipDefaultSession(
                VexkApplication.sessionId,
                crc_cd
            )
        )
    )

    // The hash covers the JSON of the same body passed below, followed by the session key, so the
    // body must be complete before this line.
    val signature =
        ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
    emit(
        DataState.Success(
            repository.apiService.walletFuturesDetailAssetValue(
                requestBody = requestBody,
                hash = signature,
                sesId = VexkApplication.sessionId
            )
        )
    )

}
