/*
 * Declares a response shape that Moshi and kotlinx.serialization read under the five JSON names
 * shown; a missing apiErrYn becomes true, missing strings become empty and a missing svcRspnList
 * becomes an empty list.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserFourOutModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<UserFourOutModelResponseItem> = emptyList(),
)
