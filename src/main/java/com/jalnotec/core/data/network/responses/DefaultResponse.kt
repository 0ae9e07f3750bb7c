/*
 * Envelope for a Moshi-mapped response: top-level status fields plus one result item per service.
 */
package com.jalnotec.core.data.network.responses

import com.squareup.moshi.Json

data class DefaultResponse (
    @Json(name = "apiTranKey")
    val apiTranKey: String,
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String,
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String,
    @Json(name = "svcRspnList")
    val svcRspnList: List<DefaultResponseItem>
)
