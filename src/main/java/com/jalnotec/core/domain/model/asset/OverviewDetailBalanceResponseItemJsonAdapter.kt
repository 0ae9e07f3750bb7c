/*
 * Converts OverviewDetailBalanceResponseItem to and from JSON with Moshi, delegating each value to
 * a String, Boolean or List<OverviewDetailBalance> adapter obtained from the supplied Moshi.
 * fromJson matches keys against a fixed name table and records in a bit mask which of the eight
 * properties were read. When every key was read it calls the primary constructor. Otherwise it
 * calls the Kotlin defaults constructor, which it looks up by reflection and then caches. toJson
 * always writes all eight keys.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverviewDetailBalanceResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverviewDetailBalanceResponseItem>() {
    /**
     * The position of each name is the index selectName returns, so the when branches and mask
     * bits in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
            "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
            "svcRspnData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "svcErrYn")

    /**
     * This is the only property adapter whose result is not null-checked, so an explicit JSON null
     * is accepted for svcRspnData.
     */
    private val nullableListOfOverviewDetailBalanceAdapter: JsonAdapter<List<OverviewDetailBalance>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, OverviewDetailBalance::class.java),
        emptySet(), "svcRspnData")

    /**
     * Filled on first use by fromJson. Volatile makes the cached reference visible to other
     * threads that share this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<OverviewDetailBalanceResponseItem>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("OverviewDetailBalanceResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): OverviewDetailBalanceResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // If the key is absent, bit 0x04 stays set and the defaults constructor substitutes true,
        // so this false never reaches the result.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<OverviewDetailBalance>? = null
        // All bits start set. Reading field n (0 to 7) clears bit n, so any bit still set marks a
        // property whose Kotlin default should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the read position stays
                    // aligned with the object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException naming the field. A
                    // repeated key simply overwrites the earlier value.
                    svcTranKey = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)

                    mask0 = mask0 and (0x01.inv())
                }
                1 -> {
                    svcId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId", reader)

                    mask0 = mask0 and (0x02.inv())
                }
                2 -> {
                    svcErrYn = this.booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)

                    mask0 = mask0 and (0x04.inv())
                }
                3 -> {
                    svcRspnCd = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)

                    mask0 = mask0 and (0x08.inv())
                }
                4 -> {
                    svcRspnMsg = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)

                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    svcRspnPageSize = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)

                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    svcNextPageSn = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)

                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    // Unlike the other branches, a null result is stored as is and still clears
                    // bit 0x80.
                    svcRspnData = this.nullableListOfOverviewDetailBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
            }
        }
        reader.endObject()
        // Clearing all eight low bits of -1 leaves 0xFFFFFF00. That value means every key
        // appeared, so the non-null assertions hold and no defaults are needed.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return OverviewDetailBalanceResponseItem(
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
            // Example: if only svcId is missing, mask0 ends at 0xFFFFFF02. The defaults
            // constructor sees bit 1 set and uses "" for svcId, ignoring the null passed for it.
            val localConstructor = this.constructorRef ?:
            OverviewDetailBalanceResponseItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
            also { this.constructorRef = it }

            // The trailing null fills the marker parameter that the defaults constructor's
            // signature requires.
            return localConstructor.newInstance(svcTranKey, svcId, svcErrYn, svcRspnCd, svcRspnMsg,
                svcRspnPageSize, svcNextPageSn, svcRspnData, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverviewDetailBalanceResponseItem?) {
        if (value_ == null) {
            // A null item cannot be written as a bare value here. Callers needing that must use
            // the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, including properties that still
        // hold their defaults.
        writer.beginObject()
        writer.name("svcTranKey")
        this.stringAdapter.toJson(writer, value_.svcTranKey)
        writer.name("svcId")
        this.stringAdapter.toJson(writer, value_.svcId)
        writer.name("svcErrYn")
        this.booleanAdapter.toJson(writer, value_.svcErrYn)
        writer.name("svcRspnCd")
        this.stringAdapter.toJson(writer, value_.svcRspnCd)
        writer.name("svcRspnMsg")
        this.stringAdapter.toJson(writer, value_.svcRspnMsg)
        writer.name("svcRspnPageSize")
        this.stringAdapter.toJson(writer, value_.svcRspnPageSize)
        writer.name("svcNextPageSn")
        this.stringAdapter.toJson(writer, value_.svcNextPageSn)
        writer.name("svcRspnData")
        this.nullableListOfOverviewDetailBalanceAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
