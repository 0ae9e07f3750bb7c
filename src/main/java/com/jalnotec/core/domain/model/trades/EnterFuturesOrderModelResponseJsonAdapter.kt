/*
 * Converts JSON objects to and from EnterFuturesOrderModelResponse with Moshi. fromJson hands each
 * known key to a shared adapter and records in a bit mask which of the five properties it saw. If
 * all five arrived, it calls the constructor directly. Otherwise it uses a cached reflective
 * constructor that applies Kotlin defaults for the missing properties. toJson writes the same five
 * keys in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnterFuturesOrderModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterFuturesOrderModelResponse>() {
    /**
     * Set on the first partial object and reused after that; two threads racing here may each look
     * it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnterFuturesOrderModelResponse>? = null

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn", "apiRspnCd", "apiRspnMsg",
            "svcRspnList")

    /**
     * apiTranKey, apiRspnCd and apiRspnMsg all share this adapter; the trailing name only labels
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "apiErrYn")

    private val nullableListOfEnterFuturesOrderModelResponseItemAdapter:
            JsonAdapter<List<EnterFuturesOrderModelResponseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EnterFuturesOrderModelResponseItem::class.java), emptySet(), "svcRspnList")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("EnterFuturesOrderModelResponse").append(')') }

    public override fun fromJson(reader: JsonReader): EnterFuturesOrderModelResponse {
        var apiTranKey: String? = null
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<EnterFuturesOrderModelResponseItem>? = null
        // Starts with all bits set; reading a field clears its bit, from bit 0 for apiTranKey up
        // to bit 4 for svcRspnList.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // Keys not in options are skipped together with their values, so extra payload
                // fields are ignored.
                reader.skipName()
                reader.skipValue()
                }
                0 -> {
                // A JSON null for a non-null property throws here instead of falling back to a
                // default.
                apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
                        "apiTranKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
                        "apiErrYn", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
                        "apiRspnCd", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
                        "apiRspnMsg", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                // Only this property accepts null, and its bit is still cleared, so an explicit
                // null is passed to the constructor as a value.
                svcRspnList = nullableListOfEnterFuturesOrderModelResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                else -> {
                }

            }

        }

        reader.endObject()
        // The mask has this value only when bits 0 through 4 are cleared, which means every
        // property was read and the !! casts hold.
        if (mask0 == 0xffffffe0.toInt()) {
            return EnterFuturesOrderModelResponse(
                apiTranKey!!,
                apiErrYn!!,
                apiRspnCd!!,
                apiRspnMsg!!,
                svcRspnList
            )
        }

        // Example: if apiRspnMsg and svcRspnList are missing, mask0 is 0xfffffff8, and its set
        // bits 3 and 4 make the synthetic constructor use declared defaults for those two
        // parameters.
        val localConstructor: Constructor<EnterFuturesOrderModelResponse> = this.constructorRef ?:
                EnterFuturesOrderModelResponse::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }

        return localConstructor.newInstance(apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg,
                svcRspnList, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: EnterFuturesOrderModelResponse?) {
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
        nullableListOfEnterFuturesOrderModelResponseItemAdapter.toJson(writer, value_.svcRspnList)

        writer.endObject()
    }
}
