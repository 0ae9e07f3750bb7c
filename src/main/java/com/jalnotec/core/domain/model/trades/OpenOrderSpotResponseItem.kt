/*
 * Holds one per-service result inside the open spot order reply: an error flag, a response code
 * and message, paging values kept as strings, and the returned OpenOrderSpotModel rows.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON take these defaults, so a missing svcErrYn reads as true and a missing
 * svcRspnData as null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class OpenOrderSpotResponseItem(
    @param:Json(name = "svcTranKey")
    val svcTranKey: String = "",

    @param:Json(name = "svcId")
    val svcId: String = "",

    @param:Json(name = "svcErrYn")
    val svcErrYn: Boolean = true,

    @param:Json(name = "svcRspnCd")
    val svcRspnCd: String = "",

    @param:Json(name = "svcRspnMsg")
    val svcRspnMsg: String = "",

    @param:Json(name = "svcRspnPageSize")
    val svcRspnPageSize: String = "",

    @param:Json(name = "svcNextPageSn")
    val svcNextPageSn: String = "",

    @param:Json(name = "svcRspnData")
    val svcRspnData: List<OpenOrderSpotModel>? = null
)
