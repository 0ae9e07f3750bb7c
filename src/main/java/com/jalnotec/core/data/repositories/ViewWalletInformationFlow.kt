/*
 * Fetches wallet information for a coin code and an inst_cd value: emits Loading, sends the
 * SHA-256-signed request through repository.apiService, then emits Success with the response.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletInformationModelResponse
import com.jalnotec.services.ipWalletFourParams
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WalletInformationModelResponse>>.emitViewWalletInformation(
    coin_cd: String,
    inst_cd: String,
    repository: WalletRepository,
) {
    // Emitted first, so a throw from building or sending the request leaves collectors with
    // Loading and no Success.
    emit(DataState.Loading)

    // Uses the same ipWalletFourParams builder as the withdraw-channel lookup, with inst_cd where
    // that one passes the destination address.
    val requestBody = makeRequestBody(
        VexkApplication.userId,
        "MW201Q",
        null,
        VexkApplication.localLocale(),
        listOf(
            ipWalletFourParams(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                coin_cd,
                inst_cd
            )
        )
    )

    // Call the API function
    val apiResponse = repository.apiService.viewWalletInformation(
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
