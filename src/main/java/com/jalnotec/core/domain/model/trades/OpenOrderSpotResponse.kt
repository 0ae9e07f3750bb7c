/*
 * Holds the top-level open spot order reply: an API-level error flag, response code and message,
 * and the list of per-service results.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON take these defaults, so a reply with no apiErrYn reads as an error.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class OpenOrderSpotResponse(
    @param:Json(name = "apiTranKey")
    val apiTranKey: String = "",

    @param:Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,

    @param:Json(name = "apiRspnCd")
    val apiRspnCd: String = "",

    @param:Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",

    @param:Json(name = "svcRspnList")
    val svcRspnList: List<OpenOrderSpotResponseItem>? = emptyList()
)
