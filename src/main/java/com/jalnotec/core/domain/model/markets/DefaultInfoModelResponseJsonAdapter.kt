/*
 * Converts DefaultInfoModelResponse to and from a five-key JSON object with Moshi. fromJson reads
 * keys in any order through the options table, passes each value to a delegate adapter, and clears
 * one bit of mask0 for each key it sees. The final mask then picks either the plain constructor or
 * a cached reflective call to the default-argument constructor. toJson writes all five keys in a
 * fixed order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultInfoModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultInfoModelResponse>() {
    /**
     * Index order is tied to the when branches and the mask bits in fromJson: index 0 is
     * apiTranKey, up to 4 for svcRspnList, so reordering the names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey",
        "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "apiErrYn")

    private val listOfDefaultInfoModelResponseItemAdapter:
            JsonAdapter<List<DefaultInfoModelResponseItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        DefaultInfoModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Filled on the first read that misses a key and reused afterwards; concurrent first reads may
     * each look it up, and either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<DefaultInfoModelResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DefaultInfoModelResponse)"

    override fun fromJson(reader: JsonReader): DefaultInfoModelResponse {
        reader.beginObject()
        var apiTranKey: String? = null
        // Starts as false, not null, because the reflective constructor takes a primitive boolean,
        // and a null in that slot would fail when newInstance unboxes it; while bit 1 stays set,
        // the mask tells the constructor to ignore this value.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<DefaultInfoModelResponseItem>? = null
        // All bits start set, and each key read clears its own bit, from bit 0 for apiTranKey up
        // to bit 4 for svcRspnList; a repeated key clears the same bit again, and its later value
        // wins.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Unlike the other keys, a JSON null is accepted here and still clears the
                    // bit, so null is passed through instead of a default.
                    svcRspnList = listOfDefaultInfoModelResponseItemAdapter.fromJson(reader)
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
        // Equal only when the five low bits are all cleared, meaning every key appeared. Example:
        // a body with just apiTranKey and apiRspnCd leaves 0xfffffffa, so the reflective branch
        // runs with bits 1, 3 and 4 asking for defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return DefaultInfoModelResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<DefaultInfoModelResponse> = this.constructorRef ?:
                    DefaultInfoModelResponse::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType, String::class.java,
                            String::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)

            this.constructorRef = constructor

            val arguments = arrayOfNulls<Any?>(7)
            // Set the parameters to the ones from the stream
            arguments[0] = apiTranKey
            arguments[1] = apiErrYn
            arguments[2] = apiRspnCd
            arguments[3] = apiRspnMsg
            arguments[4] = svcRspnList
            arguments[5] = mask0
            // pass null for DefaultConstructorMarker
            arguments[6] = null

            return constructor.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultInfoModelResponse?) {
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
        listOfDefaultInfoModelResponseItemAdapter.toJson(writer, value_.svcRspnList)

        writer.endObject()
    }
}
