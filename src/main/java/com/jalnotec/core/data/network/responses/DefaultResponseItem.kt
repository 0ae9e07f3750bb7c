/*
 * Holds one service's result inside DefaultResponse, with its own status fields and paging values.
 */
package com.jalnotec.core.data.network.responses

import com.squareup.moshi.Json

data class DefaultResponseItem (
    @Json(name = "svcTranKey")
    val svcTranKey: String,
    @Json(name = "svcId")
    val svcId: String,
    @Json(name = "svcErrYn")
    val svcErrYn: Boolean,
    @Json(name = "svcRspnCd")
    val svcRspnCd: String,
    @Json(name = "svcRspnMsg")
    val svcRspnMsg: String,
    @Json(name = "svcRspnPageSize")
    val svcRspnPageSize: String,
    @Json(name = "svcNextPageSn")
    val svcNextPageSn: Int,
    @Json(name = "svcRspnData")
    val svcRspnData: List<Any>
)
