/*
 * Loads the blockchain network list for an institution code as DataState values, first Loading and
 * then Success holding the server response. The body carries request code MW101Q with the current
 * user, locale and session data, and it is hashed and sent with the session id through the
 * repository's apiService.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModelResponse
import com.jalnotec.services.ipViewDepositVndInfo
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.listOf

internal suspend fun FlowCollector<DataState<BlockchainNetworkModelResponse>>.viewBlockchainNetworkListFlow(
    instCd: String,
    repository: AssetRepository
) {
    emit(DataState.Loading)
    val body = makeRequestBody(
        VexkApplication.userId,
        "MW101Q",
        localLanguageCode = VexkApplication.localLocale(),
        requestData = listOf(
            ipViewDepositVndInfo(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                instCd
            )
        )
    )

    // Signature: SHA-256 of the JSON body followed by the session key
    val shaData = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

    // The body, its hash and the session id must all come from the same session. If this call
    // throws, Success is never emitted and the exception leaves the function.
    val response = repository.apiService.viewBlockchainNetworkList(
        body,
        shaData,
        VexkApplication.sessionId
    )
    emit(DataState.Success(response))
}
