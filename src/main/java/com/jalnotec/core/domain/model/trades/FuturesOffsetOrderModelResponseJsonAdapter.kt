/*
 * Converts `FuturesOffsetOrderModelResponse` to and from a JSON object with five named keys.
 * `fromJson` reads each key with the adapter for its type and records which keys appeared in a
 * bitmask. If all five keys appeared, it calls the constructor directly. Otherwise it calls a
 * reflective constructor, cached in `constructorRef`, that uses the mask to fill in default values
 * for the missing keys. `toJson` always writes all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesOffsetOrderModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuturesOffsetOrderModelResponse>() {
    /**
     * The order of these names sets the indices that `selectName` returns (0 to 4), and each index
     * clears the mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
        "apiRspnCd", "apiRspnMsg", "svcRspnList")

    /**
     * One String adapter serves `apiTranKey`, `apiRspnCd` and `apiRspnMsg`.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "apiErrYn")

    /**
     * This is the only field whose JSON null is accepted rather than rejected.
     */
    private val svcRspnListAdapter:
            JsonAdapter<List<FuturesOffsetOrderModelResponseItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FuturesOffsetOrderModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * This caches the defaults constructor after the first lookup. If two threads race on the
     * first call, each looks up the same constructor and one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FuturesOffsetOrderModelResponse>? = null

    /**
     * A capacity of 53 is enough for the fixed text built below, so the builder never grows.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("FuturesOffsetOrderModelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FuturesOffsetOrderModelResponse {
        var apiTranKey: String? = null
        // This starts as false rather than null, so the reflective call still has a value for the
        // primitive boolean parameter when the key is absent; the set mask bit makes the
        // constructor use the default instead.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<FuturesOffsetOrderModelResponseItem>? = null
        // All bits start set; a bit still set after the loop marks that field as absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unknown key, whose name and value are skipped. A repeated key overwrites
            // the earlier value and clears an already cleared bit.
            when (reader.selectName(options)) {
                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
                0 -> {
                    // An explicit JSON null here raises a data exception that names the field and
                    // the reader's path.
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
                    svcRspnList = svcRspnListAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe0 means bits 0 to 4 were all cleared. For example, with only
        // `apiTranKey` and `apiErrYn` present, the mask is 0xfffffffc, so the code takes the
        // reflective branch with bits 2 to 4 set.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return FuturesOffsetOrderModelResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn as Boolean,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FuturesOffsetOrderModelResponse> =
                this.constructorRef ?:
                FuturesOffsetOrderModelResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
            // The mask tells the constructor which parameters take defaults; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask,
                null
            )
        }
    }

    /**
     * The value is written in the same key order as `options`; a null list is passed to the list
     * adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: FuturesOffsetOrderModelResponse?) {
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
        svcRspnListAdapter.toJson(writer, value.svcRspnList)
        writer.endObject()
    }
}
