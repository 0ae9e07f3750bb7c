/*
 * Holds ten string fields that both kotlinx.serialization and Moshi read and write under the keys
 * F01 through F10, so either library gives the same JSON shape.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ipWalletWithdraw(

	 @SerialName("F01") @Json(name = "F01") val f01:String,
@SerialName("F02") @Json(name = "F02") val f02:String,
@SerialName("F03") @Json(name = "F03") val f03:String,
@SerialName("F04") @Json(name = "F04") val f04:String,
@SerialName("F05") @Json(name = "F05") val f05:String,
@SerialName("F06") @Json(name = "F06") val f06:String,
@SerialName("F07") @Json(name = "F07") val f07:String,
@SerialName("F08") @Json(name = "F08") val f08:String,
@SerialName("F09") @Json(name = "F09") val f09:String,
@SerialName("F10") @Json(name = "F10") val f10:String,

)
