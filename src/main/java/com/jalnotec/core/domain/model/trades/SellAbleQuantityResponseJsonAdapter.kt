/*
 * Converts between a JSON object with the keys apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and
 * svcRspnList and a SellAbleQuantityResponse. fromJson reads keys in any order through a prebuilt
 * options table and records which ones it saw in a bit mask. If every key was seen, it calls the
 * primary constructor; otherwise it calls a reflective default-arguments constructor, which is
 * looked up once and cached. toJson writes all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellAbleQuantityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SellAbleQuantityResponse>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key, or -1 for a key not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
        "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "apiErrYn")

    private val svcRspnListAdapter: JsonAdapter<List<SellAbleQuantityResponseItem>?> =
        moshi.adapter<List<SellAbleQuantityResponseItem>?>(Types.newParameterizedType(List::class.java,
        SellAbleQuantityResponseItem::class.java), emptySet(), "svcRspnList")

    @Volatile
    private var constructorRef: Constructor<SellAbleQuantityResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "SellAbleQuantityResponse" + ")"

    override fun fromJson(reader: JsonReader): SellAbleQuantityResponse {
        var apiTranKey: String? = null
        // Starts as false rather than null because an absent apiErrYn still fills a primitive
        // boolean slot in the reflective call below, where null would fail; the set mask bit makes
        // the default apply instead.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<SellAbleQuantityResponseItem>? = null
        // All 32 bits are set; reading each key clears its own bit, so a bit that is still set
        // marks a missing field.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
                            "apiTranKey", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
                            "apiErrYn", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
                            "apiRspnCd", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
                            "apiRspnMsg", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // Unlike the other keys, a JSON null is accepted here and kept as null.
                    svcRspnList = svcRspnListAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The five low bits are cleared only when every key was read. Example: if apiRspnMsg is
        // absent, bits 0x1, 0x2, 0x4 and 0x10 are cleared and mask ends as 0xffffffe8, so this
        // check fails and bit 0x8 tells the constructor below to use the default for apiRspnMsg.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters are present.
            return SellAbleQuantityResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList,
            )
        }
        // Looks up the Kotlin default-arguments constructor, which takes the mask and a marker
        // slot after the five properties.
        val localConstructor: Constructor<SellAbleQuantityResponse> = this.constructorRef ?:
                SellAbleQuantityResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
        return localConstructor.newInstance(
            apiTranKey,
            apiErrYn,
            apiRspnCd,
            apiRspnMsg,
            svcRspnList,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SellAbleQuantityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiTranKey")
        stringAdapter.toJson(writer, value_.apiTranKey)
        writer.name("apiErrYn")
        booleanAdapter.toJson(writer, value_.apiErrYn)
        writer.name("apiRspnCd")
        stringAdapter.toJson(writer, value_.apiRspnCd)
        writer.name("apiRspnMsg")
        stringAdapter.toJson(writer, value_.apiRspnMsg)
        writer.name("svcRspnList")
        svcRspnListAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
