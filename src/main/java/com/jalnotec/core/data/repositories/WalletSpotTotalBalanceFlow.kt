/*
 * Builds a Flow that fetches the spot total balance for one crc_cd. On collection it emits
 * Loading, builds the request body from the application's user, session and locale values, and
 * signs the body JSON with the session key. It then sends the body, hash and session id through
 * Api and emits Success with the response. Any exception in these steps is emitted as Error. The
 * name and result type match walletSpotTotalBalance in AssetRepositoryInterface, but the Api is
 * passed in explicitly.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.SpotTotalBalanceResponse
import com.jalnotec.services.ipAssetBalance
import com.jalnotec.utils.ConverterM

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun walletSpotTotalBalance(
    api: Api,
    crcCd: String
): Flow<DataState<SpotTotalBalanceResponse>> {
    // The flow builder runs this block again on every collection, so application values such as
    // userId and the session key are read at collect time, not when this function is called.
    return flow {
        emit(DataState.Loading)
        // The request data list holds one ipAssetBalance entry, built from sessionId,
        // getSessionKey() with default arguments, and crcCd.
        val requestModel = makeRequestBody(
            userId = VexkApplication.userId,
            serviceId = "MO101Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(
                ipAssetBalance(
                    VexkApplication.sessionId,
                    VexkApplication.getSessionKey(),
                    crcCd
                )
            )
        )
        val bodyJson = requestModel.toJson()
        // getSessionKey(false) is a separate call from the one inside the body; the hash uses this
        // value.
        val sessionKey = VexkApplication.getSessionKey(false)
        // Request signature: SHA-256 of the body JSON followed by the session key
        val requestSession = bodyJson + sessionKey
        // The hash covers bodyJson exactly as serialized here, so it must be computed only after
        // requestModel is fully built.
        val encryptData = ConverterM.encryptToSha256(requestSession)
        val sessionType = VexkApplication.sessionId
        val result = api.walletSpotTotalBalance(
            requestModel,
            encryptData,
            sessionType
        )
        // The response is emitted as is; this function inspects none of its fields.
        result.let {
            emit(DataState.Success(it))
        }
    }.catch { e ->
        emit(DataState.Error(e.toException()))
    }
}
