/*
 * Plain data holder that Moshi and kotlinx.serialization map field for field to JSON. Any absent
 * field keeps its default, so apiErrYn is true and svcRspnList is an empty list.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class EnterSpotOrderModelResponse(
	@Json(name = "apiTranKey")
	val apiTranKey: String = "",
	@Json(name = "apiErrYn")
	val apiErrYn: Boolean = true,
	@Json(name = "apiRspnCd")
	val apiRspnCd: String = "",
	@Json(name = "apiRspnMsg")
	val apiRspnMsg: String = "",
	@Json(name = "svcRspnList")
	val svcRspnList: List<EnterSpotOrderModelResponseItem>? = listOf()
)
