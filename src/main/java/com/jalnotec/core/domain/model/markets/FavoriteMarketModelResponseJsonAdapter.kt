/*
 * Reads and writes FavoriteMarketModelResponse as a five-key JSON object with Moshi's streaming
 * reader and writer. fromJson matches each key against options and decodes its value with the
 * string, boolean or list delegate adapter. It then clears that key's bit in mask0. If every key
 * was seen it calls the constructor directly; otherwise it calls the synthetic defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes all five keys in
 * the same order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Moshi로 [FavoriteMarketModelResponse]를 역직렬화할 때 사용하는 어댑터입니다.
 */
class FavoriteMarketModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteMarketModelResponse>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson, from 0 for apiTranKey to 4 for svcRspnList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey","apiErrYn","apiRspnCd","apiRspnMsg","svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "apiErrYn")

    /**
     * Unlike the string and boolean adapters, a null from this adapter is kept, so an explicit
     * JSON null for svcRspnList is accepted.
     */
    private val nullableListOfFavoriteMarketModelResponseItemAdapter:
            JsonAdapter<List<FavoriteMarketModelResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FavoriteMarketModelResponseItem::class.java), emptySet(), "svcRspnList")

    @Volatile
    private var constructorRef: Constructor<FavoriteMarketModelResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FavoriteMarketModelResponse")
        append(')')
    }

    /**
     * JSON을 [FavoriteMarketModelResponse]로 역직렬화합니다.
     *
     * @param reader JSON 스트리밍 reader
     * @return 역직렬화된 객체
     */
    override fun fromJson(reader: JsonReader): FavoriteMarketModelResponse {
        var apiTranKey: String? = null
        // Starts as false rather than null, so when the key is missing the reflective call still
        // gets a non-null value for the primitive boolean parameter.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<FavoriteMarketModelResponseItem>? = null
        // Bit i stays set until the key at options index i is read; -1 sets every bit, and only
        // the low five are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of leaving the field unset; a repeated key simply
                    // overwrites the earlier value.
                    apiTranKey = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnList = nullableListOfFavoriteMarketModelResponseItemAdapter.fromJson(reader)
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
        // Equal only when all five low bits are cleared. For example, input with just apiTranKey
        // and apiErrYn leaves mask0 at 0xfffffffc, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FavoriteMarketModelResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn as Boolean,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marker, using the values we already have.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FavoriteMarketModelResponse> = this.constructorRef ?:
            FavoriteMarketModelResponse::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The set bits of mask0 tell the constructor which parameters take their defaults, so
            // the nulls passed for unread keys are not used; the final null fills the marker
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
     * [FavoriteMarketModelResponse]를 JSON으로 직렬화합니다.
     *
     * @param writer JSON writer
     * @param value 직렬화할 객체. null이면 예외가 발생합니다.
     */
    override fun toJson(writer: JsonWriter, value: FavoriteMarketModelResponse?) {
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
        nullableListOfFavoriteMarketModelResponseItemAdapter.toJson(writer, value.svcRspnList)
        writer.endObject()
    }
}
