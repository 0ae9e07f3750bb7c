/*
 * Reads and writes a FuturesDetailBalanceResponse as a JSON object with five named fields.
 * fromJson matches each name against a fixed options table and decodes values through a shared
 * string adapter, a boolean adapter and a list adapter, clearing one bit of a mask for each field
 * it sees. When every field was present, it calls the plain constructor. Otherwise it passes the
 * mask to a defaults constructor that it finds by reflection and caches in constructorRef. toJson
 * writes the same five names in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesDetailBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuturesDetailBalanceResponse>() {
    /**
     * selectName returns the position of a name in this list, so this order must match the branch
     * numbers 0 to 4 in fromJson; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey",
            "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "apiErrYn")

    private val nullableListOfFuturesDetailBalanceResponseItemAdapter:
            JsonAdapter<List<FuturesDetailBalanceResponseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FuturesDetailBalanceResponseItem::class.java), emptySet(), "svcRspnList")

    @Volatile
    private var constructorRef: Constructor<FuturesDetailBalanceResponse>? = null

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("FuturesDetailBalanceResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): FuturesDetailBalanceResponse {
        var apiTranKey: String? = null
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, and reflection cannot pass null into that slot when the field is missing.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<FuturesDetailBalanceResponseItem>? = null
        // All bits start set, and each field that is read clears its own bit, from 0x1 for
        // apiTranKey to 0x10 for svcRspnList; a bit still set tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one, and its bit is
            // simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue() }
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0x1.inv() }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0x2.inv() }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0x4.inv() }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0x8.inv() }
                4 -> {
                    // Unlike the other fields, a JSON null is accepted here and still clears the
                    // bit, so an explicit null is kept rather than replaced by the default.
                    svcRspnList = nullableListOfFuturesDetailBalanceResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv() }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five fields appeared. For
        // example, a body with only apiTranKey and apiErrYn leaves mask0 at 0xfffffffc, so the
        // reflective path runs and the last three parameters take their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FuturesDetailBalanceResponse(
                apiTranKey!!,
                apiErrYn!!,
                apiRspnCd!!,
                apiRspnMsg!!,
                svcRspnList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FuturesDetailBalanceResponse> =
                this.constructorRef
                        ?: FuturesDetailBalanceResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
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

    override fun toJson(writer: JsonWriter, value_: FuturesDetailBalanceResponse?) {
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
        nullableListOfFuturesDetailBalanceResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
