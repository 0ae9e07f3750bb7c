/*
 * Converts HistorySpotOrderResponse to and from JSON objects for Moshi. fromJson reads the five
 * keys in any order into locals, skips unknown keys, and records each key it sees by clearing one
 * bit of mask0. Once the object closes, a full set of keys goes straight to the primary
 * constructor. A partial set goes, with the mask, to the synthetic defaults constructor, which is
 * looked up by reflection once and cached in constructorRef. toJson writes all five keys in a
 * fixed order through the same nested adapters.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistorySpotOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistorySpotOrderResponse>() {
    /**
     * selectName returns the index of the matched name in this list, so this order must stay in
     * step with branches 0 to 4 in fromJson and with the mask bits.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("apiTranKey", "apiErrYn", "apiRspnCd", "apiRspnMsg",
            "svcRspnList")

    /**
     * One String adapter serves all three string keys; the last argument only names the property
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "apiErrYn")

    /**
     * Unlike the other keys, a JSON null here is kept as a null list rather than rejected.
     */
    private val nullableListOfHistorySpotOrderResponseItemAdapter:
            JsonAdapter<List<HistorySpotOrderResponseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            HistorySpotOrderResponseItem::class.java), emptySet(), "svcRspnList")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("HistorySpotOrderResponse").append(')') }

    override fun fromJson(reader: JsonReader): HistorySpotOrderResponse {
        var apiTranKey: String? = null
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<HistorySpotOrderResponseItem>? = null
        // Starts with every bit set; bits 0 to 4 are cleared as apiTranKey, apiErrYn, apiRspnCd,
        // apiRspnMsg and svcRspnList are read, so a bit still set marks a parameter that takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a string key throws instead of being stored.
                    apiTranKey = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnList = nullableListOfHistorySpotOrderResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only apiTranKey and apiErrYn are present, mask0 ends at 0xfffffffc with bits
        // 2 to 4 still set, so the else branch runs; if all five are present, it ends at
        // 0xffffffe0.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HistorySpotOrderResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HistorySpotOrderResponse> =
                this.constructorRef ?:
                    HistorySpotOrderResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter that sets this constructor's
            // signature apart.
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                null
            )
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * racing on the lookup just store an equal constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<HistorySpotOrderResponse>? = null

    override fun toJson(writer: JsonWriter, value: HistorySpotOrderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiTranKey")
        stringAdapter.toJson(writer, value.apiTranKey)
        writer.name("apiErrYn")
        booleanAdapter.toJson(writer, value.apiErrYn)
        writer.name("apiRspnCd")
        stringAdapter.toJson(writer, value.apiRspnCd)
        writer.name("apiRspnMsg")
        stringAdapter.toJson(writer, value.apiRspnMsg)
        writer.name("svcRspnList")
        nullableListOfHistorySpotOrderResponseItemAdapter.toJson(writer, value.svcRspnList)
        writer.endObject()
    }
}
