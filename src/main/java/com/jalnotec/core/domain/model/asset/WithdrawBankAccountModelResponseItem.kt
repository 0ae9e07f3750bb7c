/*
 * Describes one svcRspnList entry, made up of status strings, paging strings and an optional list
 * of WithdrawBankAccountModel in svcRspnData. Moshi generates its adapter and
 * kotlinx.serialization can also handle it. Absent members default to empty strings, to true for
 * svcErrYn, and to null for svcRspnData.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WithdrawBankAccountModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<WithdrawBankAccountModel>? = null
)
