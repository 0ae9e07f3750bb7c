/*
 * Moshi JsonAdapter that reads and writes FuturesDetailBalanceResponseItem by hand. fromJson
 * matches each key against a fixed options table and records in a bit mask which of the eight
 * properties appeared. When all eight appeared, it calls the public constructor. Otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached in constructorRef, so that
 * omitted properties get their declared defaults. toJson writes all eight keys in a fixed order
 * through the same delegate adapters.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesDetailBalanceResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuturesDetailBalanceResponseItem>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches and the bit flags 0x01 through 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData",
    )

    /**
     * One String adapter is shared by all six string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "svcTranKey"
    )

    /**
     * Requested for the primitive boolean class, matching the primitive parameter type that the
     * defaults constructor declares for svcErrYn.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "svcErrYn"
    )

    /**
     * Unlike the other properties, a JSON null here is accepted and stored as it is, with no
     * unexpectedNull check.
     */
    private val nullableListOfFuturesDetailBalanceAdapter:
            JsonAdapter<List<FuturesDetailBalance>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FuturesDetailBalance::class.java
            ),
            emptySet(),
            "svcRspnData"
        )

    @Volatile
    private var constructorRef: Constructor<FuturesDetailBalanceResponseItem>? = null

    /**
     * Unknown keys are skipped, and an absent key is allowed, but an explicit JSON null for any
     * property other than svcRspnData throws through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): FuturesDetailBalanceResponseItem {
        // Each bit stays set while its property is absent from the JSON, so the
        // default is used for it. The first constructor parameter has its flag
        // in the least significant bit.
        var bitSet = -1

        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null because it may be passed as a primitive boolean to the
        // defaults constructor; when the key is absent its bit stays set, so the constructor
        // ignores this value.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<FuturesDetailBalance>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                    if (svcTranKey == null) {
                        throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    }
                    // Clears bit 0; for example, after only svcTranKey and svcId are read, the
                    // mask is 0xFFFFFFFC.
                    bitSet = bitSet and 0x01.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                    if (svcId == null) {
                        throw Util.unexpectedNull("svcId", "svcId", reader)
                    }
                    bitSet = bitSet and 0x02.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) {
                        throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    }
                    bitSet = bitSet and 0x04.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) {
                        throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    }
                    bitSet = bitSet and 0x08.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) {
                        throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    }
                    bitSet = bitSet and 0x10.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) {
                        throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    }
                    bitSet = bitSet and 0x20.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) {
                        throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    }
                    bitSet = bitSet and 0x40.inv()
                }
                7 -> {
                    // A JSON null still counts as present and clears bit 7, giving null, which is
                    // also the default.
                    svcRspnData = nullableListOfFuturesDetailBalanceAdapter.fromJson(reader)
                    bitSet = bitSet and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // This value means the low eight bits, one per constructor parameter, are all cleared,
        // while the upper 24 are never touched. If svcRspnData is missing, bit 7 stays set, the
        // mask is 0xFFFFFF80, and the reflective branch runs.
        if (bitSet == 0xffffff00.toInt()) {
            // All parameters with defaults are set, so invoke the constructor directly
            return FuturesDetailBalanceResponseItem(
                svcTranKey = svcTranKey!!,
                svcId = svcId!!,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!,
                svcRspnMsg = svcRspnMsg!!,
                svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!,
                svcRspnData = svcRspnData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                ?: FuturesDetailBalanceResponseItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter; null placeholders for absent
            // properties are ignored because their bits are set.
            return constructor.newInstance(
                svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                bitSet,
                null
            )
        }
    }

    /**
     * Writes all eight keys in the declared order, with no bit mask or default handling.
     */
    override fun toJson(
        writer: JsonWriter,
        value: FuturesDetailBalanceResponseItem?,
    ) {
        // A null root value is rejected here, so nullable writes need a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("svcTranKey")
        stringAdapter.toJson(writer, value.svcTranKey)

        writer.name("svcId")
        stringAdapter.toJson(writer, value.svcId)

        writer.name("svcErrYn")
        booleanAdapter.toJson(writer, value.svcErrYn)

        writer.name("svcRspnCd")
        stringAdapter.toJson(writer, value.svcRspnCd)

        writer.name("svcRspnMsg")
        stringAdapter.toJson(writer, value.svcRspnMsg)

        writer.name("svcRspnPageSize")
        stringAdapter.toJson(writer, value.svcRspnPageSize)

        writer.name("svcNextPageSn")
        stringAdapter.toJson(writer, value.svcNextPageSn)

        writer.name("svcRspnData")
        nullableListOfFuturesDetailBalanceAdapter.toJson(writer, value.svcRspnData)

        writer.endObject()
    }

    /**
     * The capacity of 54 equals the result's length, 21 + 32 + 1 characters, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("FuturesDetailBalanceResponseItem").append(')')
    }
}
