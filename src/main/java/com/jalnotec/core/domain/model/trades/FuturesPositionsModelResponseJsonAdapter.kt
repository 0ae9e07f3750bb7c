/*
 * Converts FuturesPositionsModelResponse to and from a JSON object with the keys apiTranKey,
 * apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList. fromJson reads keys in any order and skips
 * unknown ones. It records in a bit mask which of the five keys were seen. When all five appeared
 * it calls the primary constructor; otherwise it calls a reflective constructor that lets the
 * class supply its own defaults for the missing ones. toJson writes all five keys back in a fixed
 * order, using the same value adapters.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesPositionsModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuturesPositionsModelResponse>() {
    /**
     * Index order here is the contract for the when branches in fromJson: position 0 is apiTranKey
     * through position 4 for svcRspnList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
        "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "apiErrYn")

    private val svcRspnListAdapter: JsonAdapter<List<FuturesPositionsModelResponseItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FuturesPositionsModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * The mask-taking constructor is looked up only on the first partial object and cached;
     * volatile makes the cached reference visible across threads, and a race only repeats an
     * equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuturesPositionsModelResponse>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FuturesPositionsModelResponse").append(')') }

    override fun fromJson(reader: JsonReader): FuturesPositionsModelResponse {
        var apiTranKey: String? = null
        // This starting value only matters if the key is present; when it is absent, its mask bit
        // stays set and the class default is used instead.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<FuturesPositionsModelResponseItem>? = null
        // All 32 bits start set; each key read clears its own bit, so a set bit among the low five
        // means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any of the four scalar fields is rejected with an
                    // exception naming the field, rather than falling back to a default.
                    apiTranKey = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // Unlike the other fields, a JSON null here is accepted and stored as a null
                    // list.
                    svcRspnList = svcRspnListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // selectName returned -1 for an unrecognised key, so both the key and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe0 means exactly the low five bits were cleared, so every field was
        // read and the non-null assertions cannot fail. For example, if only apiTranKey and
        // apiRspnCd arrive, mask0 is 0xfffffffa, and the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return FuturesPositionsModelResponse(
                apiTranKey!!,
                apiErrYn!!,
                apiRspnCd!!,
                apiRspnMsg!!,
                svcRspnList
            )
        } else {
            // The constructor takes the five values, then the mask, then a marker argument. For
            // each parameter whose bit is still set, Kotlin ignores the passed placeholder and
            // uses the declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FuturesPositionsModelResponse> =
                this.constructorRef ?:
                FuturesPositionsModelResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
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
     * Null input throws instead of writing JSON null; callers that need null must wrap this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: FuturesPositionsModelResponse?) {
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
