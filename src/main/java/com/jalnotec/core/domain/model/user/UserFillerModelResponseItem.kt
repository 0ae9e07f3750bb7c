/*
 * Models one service result inside that envelope, with its own key, id, error flag, code, message,
 * two paging strings and a nullable list of UserFillerModel records; absent fields take the
 * declared defaults, such as true for svcErrYn and null for svcRspnData.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserFillerModelResponseItem(
    @Json(name = "svcTranKey")
    val svcTranKey: String = "",
    @Json(name = "svcId")
    val svcId: String = "",
    @Json(name = "svcErrYn")
    val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd")
    val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg")
    val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize")
    val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn")
    val svcNextPageSn: String = "",
    @Json(name = "svcRspnData")
    val svcRspnData: List<UserFillerModel>? = null
)
