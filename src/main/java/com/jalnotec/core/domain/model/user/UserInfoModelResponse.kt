/*
 * Models the outer API response, which carries a transaction key, an error flag, a response code
 * and message, and a list of per-service items.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Annotated for both kotlinx.serialization and Moshi codegen; every property has a default, so
 * apiErrYn reads as true unless the payload supplies it.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class UserInfoModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<UserInfoModelResponseItem> = emptyList()
)
