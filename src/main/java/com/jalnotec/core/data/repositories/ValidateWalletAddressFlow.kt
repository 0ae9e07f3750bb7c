package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import com.jalnotec.services.ipWalletFiveParams
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Checks a destination wallet address for a coin. Emits Loading, then Success; exceptions are left
 * to the collector.
 */
internal fun WalletRepository.validateWalletAddressFlow(
    coinCd: String,
    instCd: String,
    toWletAddr: String
): Flow<DataState<WalletOneOutModelResponse>> = flow {
    emit(DataState.Loading)
    val requestBody = makeRequestBody(
        appUserId = VexkApplication.userId,
        tranId = "MW111Q",
        locale = VexkApplication.localLocale(),
        arrayRequest = listOf(
            ipWalletFiveParams(
                VexkApplication.sessionId,
                VexkApplication.getSessionKey(),
                coinCd,
                instCd,
                toWletAddr
            )
        ),
    )

    // Computed after the body is fully built, since the hash covers its exact JSON; the session
    // key is appended unhashed.
    val secret = ConverterM.encryptToSha256(
        data = requestBody.toJson() + VexkApplication.getSessionKey(needHash = false)
    )
    val sessionUuid = VexkApplication.sessionId
    val response = apiService.validateWalletAddress(
        body = requestBody,
        secret = secret,
        sessionUuid = sessionUuid,
    )

    emit(DataState.Success(response))
}
