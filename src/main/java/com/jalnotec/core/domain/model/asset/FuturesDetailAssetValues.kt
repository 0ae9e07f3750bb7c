package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 잔고
 * 선물/옵션
 */
@JsonClass(generateAdapter = true)
@Serializable
data class FuturesDetailAssetValues(
    val detailBalances: List<FuturesDetailAssetValue>,
)
