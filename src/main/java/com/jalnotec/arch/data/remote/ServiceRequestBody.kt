/*
 * Defines the request envelope sent to the server, whose JSON keys come from the @Json names, and
 * serializes it to a JSON string.
 */
package com.jalnotec.arch.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class ServiceRequestBody(
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "apiTranKey")
    val apiTranKey: String,
    @Json(name = "apiLangCd")
    val apiLangCd: String = "EN",
    @Json(name = "apiCorpCd")
    val apiCorpCd: String,
    @Json(name = "apiUserId")
    val apiUserId: String,
    @Json(name = "apiCallDtm")
    val apiCallDtm: String,
    @Json(name = "svcRqstList")
    val svcRqstList: List<ServiceRequestItem>
) {
    /**
     * Builds a new Moshi instance with the reflective Kotlin factory on each call, then writes
     * this object through the adapter it resolves.
     */
    @ToJson
    fun toJson(): String {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ServiceRequestBody::class.java).toJson(this)
    }
}
