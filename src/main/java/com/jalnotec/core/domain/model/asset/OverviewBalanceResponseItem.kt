/*
 * Data model for one JSON service response, readable by both Moshi and kotlinx.serialization;
 * every property has a default, so absent keys take these values instead of failing.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OverviewBalanceResponseItem(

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
	val svcRspnData: List<OverviewBalance>? = null
)
