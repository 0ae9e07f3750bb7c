/*
 * Maps a JSON object with the keys apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList to
 * and from MarketModelsResponse, passing each value to a child adapter taken from the shared Moshi
 * instance. fromJson records in a bitmask which keys appeared, then uses either the primary
 * constructor or a defaults constructor found by reflection once and cached. toJson names all five
 * keys in a fixed order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [MarketModelsResponse] uchun Moshi tomonidan yaratilgan adapter.
 */
class MarketModelsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarketModelsResponse>() {

    /**
     * The order of these keys fixes the index that selectName returns, so the cases 0 to 4 in
     * fromJson and the mask bits depend on it, and reordering means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiTranKey")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "apiErrYn")
    /**
     * Unlike the string and boolean fields, a null read here is stored rather than rejected.
     */
    private val nullableListOfMarketsResponseItemAdapter: JsonAdapter<List<MarketsResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MarketsResponseItem::class.java),
            emptySet(),
            "svcRspnList"
        )

    /**
     * Volatile so that a constructor found on one thread is seen by others; a race only repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MarketModelsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MarketModelsResponse)"

    override fun fromJson(reader: JsonReader): MarketModelsResponse? {
        var apiTranKey: String? = null
        // Starts as false rather than null so that the defaults constructor gets a usable
        // primitive when the key is absent.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<MarketsResponseItem>? = null
        // Each of bits 0 to 4 stays set until its key is read; reading all five leaves -1 with the
        // low five bits cleared, which is -32.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is not in options, so both its name and its value are skipped and
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    // A key that is present but null fails here, naming the key, instead of
                    // reaching the constructor.
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    svcRspnList = nullableListOfMarketsResponseItemAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // For example, if svcRspnList is missing, bit 4 stays set and mask is -16, so this check
        // fails and the defaults path runs.
        if (mask == -32) {
            return MarketModelsResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList
            )
        }
        // Kotlin's defaults constructor takes the usual parameters plus the bitmask and a marker;
        // each set bit makes that parameter use its declared default instead of the value passed.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = MarketModelsResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // Missing keys pass null, or false, here; their set mask bits make the constructor ignore
        // those values.
        return ctor.newInstance(
            apiTranKey,
            apiErrYn,
            apiRspnCd,
            apiRspnMsg,
            svcRspnList,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketModelsResponse?) {
        // Null is rejected rather than written, so nullable output needs the nullSafe() wrapper.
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
        nullableListOfMarketsResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
