/*
 * Emits Loading, sends a withdraw-channel lookup for a coin code and destination address through
 * repository.apiService, then emits Success with the response; failures are thrown, not emitted.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletTwoOutModelResponse
import com.jalnotec.services.ipWalletFourParams
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WalletTwoOutModelResponse>>.emitViewExchangeAddressAvailableWithdrawChannel(
    coin_cd: String,
    to_wlet_addr: String,
    repository: WalletRepository,
) {
    // Sent before the request is built, so collectors see it even when building or sending the
    // request throws.
    emit(DataState.Loading)

    // This body is sent as-is and, serialized by toJson with getSessionKey(false) appended, hashed
    // with SHA-256 for the call's second argument.
    val requestBody = makeRequestBody(
        VexkApplication.userId,
        "MW112Q",
        null,
        VexkApplication.localLocale(),
        listOf(
            ipWalletFourParams(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                coin_cd,
                to_wlet_addr
            )
        )
    )

    // Call the API function
    val apiResponse = repository.apiService.viewExchangeAddressAvailableWithdrawChannel(
        requestBody,
        ConverterM.encryptToSha256(
            requestBody.toJson() + VexkApplication.getSessionKey(
                false
            )
        ),
        VexkApplication.sessionId
    )

    emit(DataState.Success(apiResponse))
}
