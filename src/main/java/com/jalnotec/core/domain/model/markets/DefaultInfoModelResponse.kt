/*
 * Models the outer JSON response as four status fields and a nullable svcRspnList of items,
 * readable by Moshi and kotlinx.serialization; absent strings default to "-1", the flag to false
 * and the list to empty.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DefaultInfoModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "-1",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = false,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "-1",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "-1",
    @Json(name = "svcRspnList") val svcRspnList: List<DefaultInfoModelResponseItem>? = listOf()
)
