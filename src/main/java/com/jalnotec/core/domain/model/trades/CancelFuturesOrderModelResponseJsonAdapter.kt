/*
 * Converts CancelFuturesOrderModelResponse, whose svcRspnList holds
 * CancelFuturesOrderModelResponseItem entries decoded by the adapter moshi returns, to and from
 * JSON. It uses the same scheme as the item adapter: five keys matched by index, one mask bit per
 * key, and a cached defaults constructor whenever a key is missing. toJson writes all five keys
 * back in the options order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelFuturesOrderModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelFuturesOrderModelResponse>() {
    /**
     * Index order here drives branches 0 to 4 and mask bits 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey",
            "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "apiErrYn")

    /**
     * Decoding of each list element is delegated to the adapter moshi supplies for
     * CancelFuturesOrderModelResponseItem.
     */
    private val nullableListOfCancelFuturesOrderModelResponseItemAdapter:
            JsonAdapter<List<CancelFuturesOrderModelResponseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CancelFuturesOrderModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Filled on first use by the else branch of fromJson and reused after that; a concurrent first
     * call at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CancelFuturesOrderModelResponse>? = null

    /**
     * 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("CancelFuturesOrderModelResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): CancelFuturesOrderModelResponse {
        var apiTranKey: String? = null
        // Though it starts as false, an absent apiErrYn still takes the constructor default
        // because bit 1 stays set.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<CancelFuturesOrderModelResponseItem>? = null
        // Bits 0 to 4 track apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList in that
        // order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiTranKey = this.stringAdapter.fromJson(reader)
                    // A null for any of the four scalar keys aborts the parse; only svcRspnList
                    // accepts null.
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = this.booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd = this.stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg = this.stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An absent svcRspnList leaves bit 4 set and gets the default, while an
                    // explicit null clears the bit and passes through as null.
                    svcRspnList =
                            this.nullableListOfCancelFuturesOrderModelResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared, meaning all five keys were seen. A body with only
        // apiTranKey and apiErrYn ends at 0xfffffffc, so bits 2, 3 and 4 send the other three to
        // their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancelFuturesOrderModelResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CancelFuturesOrderModelResponse> =
                this.constructorRef ?:
                    CancelFuturesOrderModelResponse::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Seven arguments: the five properties, then the mask, then null for the marker
            // parameter.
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
     * Writes all five keys without condition, including a null svcRspnList, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: CancelFuturesOrderModelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiTranKey")
        this.stringAdapter.toJson(writer, value_.apiTranKey)
        writer.name("apiErrYn")
        this.booleanAdapter.toJson(writer, value_.apiErrYn)
        writer.name("apiRspnCd")
        this.stringAdapter.toJson(writer, value_.apiRspnCd)
        writer.name("apiRspnMsg")
        this.stringAdapter.toJson(writer, value_.apiRspnMsg)
        writer.name("svcRspnList")
        this.nullableListOfCancelFuturesOrderModelResponseItemAdapter.toJson(writer,
                value_.svcRspnList)
        writer.endObject()
    }
}
