package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any key may be missing from the JSON. A missing svcErrYn becomes
 * true, and a missing svcRspnData stays null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class WalletTwoOutModelResponseItem(
    // service
    // 거래키
    @Json(name = "svcTranKey")
    val svcTranKey: String = "",

    // 서비스 아이디
    @Json(name = "svcId")
    val svcId: String = "",

    // 오류 여부
    @Json(name = "svcErrYn")
    val svcErrYn: Boolean = true,

    // 응답코드 : svcRspnCode
    @Json(name = "svcRspnCd")
    val svcRspnCd: String = "",

    // 응답메시지 : svcRspnMsg
    @Json(name = "svcRspnMsg")
    val svcRspnMsg: String = "",

    // 페이지당 응답데이터 개수
    @Json(name = "svcRspnPageSize")
    val svcRspnPageSize: String = "",

    // 다음페이지 요청할 serialNumber
    @Json(name = "svcNextPageSn")
    val svcNextPageSn: String = "",

    // service data container
    @Json(name = "svcRspnData")
    val svcRspnData: List<WalletTwoOutModel>? = null,

)
