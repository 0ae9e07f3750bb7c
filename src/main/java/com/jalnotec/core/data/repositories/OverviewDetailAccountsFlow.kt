/*
 * Fetches detailed balances per account for one currency code and sends them as DataState values
 * to a collector the caller supplies. Loading is sent first. A request body is then built from the
 * application's global session data under a fixed service id, and the API response is wrapped in
 * Success. Nothing here catches errors: if the call throws, the flow stops after Loading, and a
 * handler such as OverviewDetailAccountsErrorHandler can send the Error.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.OverviewDetailBalanceResponse
import com.jalnotec.services.ipAssetBalance
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.FlowCollector

internal class OverviewDetailAccountsFlow(
    private val crcCd: String,
    private val repository: AssetRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<DataState<OverviewDetailBalanceResponse>>,
    ) {
            collector.emit(DataState.Loading)
            // The user id, session id, session key and locale are read from VexkApplication when
            // invoke runs, so they must be set before this is called.
            val body = makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MI101R",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipAssetBalance(VexkApplication.sessionId, VexkApplication.getSessionKey(), crcCd)
                )
            )
            // The network call runs inside emit's argument, so Success is sent only once the
            // response has returned.
            collector.emit(
                DataState.Success(
                    repository.apiService.walletOverviewDetailAccounts(
                        requestBody = body,
                        // Request signature: SHA-256 of the body JSON followed by the session key
                        hash = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false)),
                        sesId = VexkApplication.sessionId
                    )
                )
            )
    }
}
