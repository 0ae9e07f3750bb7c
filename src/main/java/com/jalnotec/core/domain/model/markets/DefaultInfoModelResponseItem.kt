/*
 * Models one entry of svcRspnList: seven scalar fields plus an optional svcRspnData list of
 * DefaultInfoModel records.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Absent strings become "-1" and svcErrYn false, while an absent svcRspnData stays null rather
 * than empty as the outer list does.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class DefaultInfoModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "-1",
    @Json(name = "svcId") val svcId: String = "-1",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = false,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "-1",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "-1",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "-1",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "-1",
    @Json(name = "svcRspnData") val svcRspnData: List<DefaultInfoModel>? = null
)
