/*
 * Converts one SpotTotalBalanceResponseItem to and from a JSON object with eight named fields,
 * using Moshi. fromJson reads the keys in any order and keeps a bitmask of which fields were seen.
 * It then calls the primary constructor or a reflectively found defaults constructor. The
 * constructor is looked up once and cached in constructorRef. toJson always writes all eight keys
 * in a fixed order, using the same child adapters that fromJson reads with.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotTotalBalanceResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotTotalBalanceResponseItem>() {
    /**
     * The position of each name here is the index that selectName returns, so key 0 maps to mask
     * bit 1, key 1 to bit 2, and so on up to key 7 at bit 128; reordering this list without
     * changing the when branches would mix up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
            "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
            "svcRspnData")

    /**
     * One adapter serves all seven string fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "svcErrYn")

    /**
     * svcRspnData is the only field whose JSON null is kept as null rather than rejected.
     */
    private val nullableListOfSpotTotalBalanceAdapter:
            JsonAdapter<List<SpotTotalBalance>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpotTotalBalance::class.java),
            emptySet(), "svcRspnData")

    /**
     * Starts empty and is filled on the first object that lacks a field, so later partial objects
     * skip the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SpotTotalBalanceResponseItem>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SpotTotalBalanceResponseItem").append(')') }

    override fun fromJson(reader: JsonReader): SpotTotalBalanceResponseItem {
        var
        svcTranKey0: String? = null
        var svcId1: String? = null
        // Starts at false rather than null because the reflective call passes it into a primitive
        // boolean parameter even when the key is absent; its mask bit stays set, so the
        // constructor replaces it with the declared default.
        var svcErrYn2: Boolean? = false
        var svcRspnCd3: String? = null
        var svcRspnMsg4: String? = null
        var svcRspnPageSize5: String? = null
        var svcNextPageSn6: String? = null
        var svcRspnData7: List<SpotTotalBalance>? = null
        // Every bit starts set, meaning "not seen"; each field read clears its own bit, and a
        // repeated key just overwrites the value while its bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required string throws via Util.unexpectedNull, naming the
                    // field, instead of storing null.
                    svcTranKey0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
                        "svcTranKey", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    svcId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId",
                        "svcId", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    svcErrYn2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
                        "svcErrYn", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    svcRspnCd3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
                        "svcRspnCd", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    svcRspnMsg4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
                        "svcRspnMsg", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    svcRspnPageSize5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize",
                        "svcRspnPageSize", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    svcNextPageSn6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn",
                        "svcNextPageSn", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    svcRspnData7 = nullableListOfSpotTotalBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so this branch runs only when all eight keys
        // appeared, and the !! casts cannot fail here. If only svcRspnData is missing, the mask is
        // -1 and not 127, which is -128, and the else branch is taken.
        return if (mask0 == -256) {
            SpotTotalBalanceResponseItem(
                svcTranKey = svcTranKey0!!,
                svcId = svcId1!!,
                svcErrYn = svcErrYn2!!,
                svcRspnCd = svcRspnCd3!!,
                svcRspnMsg = svcRspnMsg4!!,
                svcRspnPageSize = svcRspnPageSize5!!,
                svcNextPageSn = svcNextPageSn6!!,
                svcRspnData = svcRspnData7
            )
        } else {
            val localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The parameter list is the eight field types, then an int mask and the marker
                // type, matching Kotlin's default-arguments constructor, in which each set mask
                // bit makes that parameter take its declared default.
                constructorRef = SpotTotalBalanceResponseItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            }
            val
                    // Absent fields are passed as null, or false for svcErrYn, and the mask tells
                    // the constructor to ignore those slots; the trailing null fills the marker
                    // parameter.
                    result = constructorRef!!.newInstance(svcTranKey0, svcId1, svcErrYn2,
                    svcRspnCd3, svcRspnMsg4, svcRspnPageSize5, svcNextPageSn6, svcRspnData7, mask0, null)
            result
        }
    }

    /**
     * Rejects a null value outright; callers that may hold null need the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: SpotTotalBalanceResponseItem?) {
        if (value_ == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("svcTranKey")
        stringAdapter.toJson(writer, value_.svcTranKey)
        writer.name("svcId")
        stringAdapter.toJson(writer, value_.svcId)
        writer.name("svcErrYn")
        booleanAdapter.toJson(writer, value_.svcErrYn)
        writer.name("svcRspnCd")
        stringAdapter.toJson(writer, value_.svcRspnCd)
        writer.name("svcRspnMsg")
        stringAdapter.toJson(writer, value_.svcRspnMsg)
        writer.name("svcRspnPageSize")
        stringAdapter.toJson(writer, value_.svcRspnPageSize)
        writer.name("svcNextPageSn")
        stringAdapter.toJson(writer, value_.svcNextPageSn)
        writer.name("svcRspnData")
        nullableListOfSpotTotalBalanceAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
