/*
 * Converts FuturesDetailAssetValueResponseItem to and from JSON with Moshi. fromJson matches each
 * key to an index in options, reads its value through one of three delegate adapters, and clears
 * one bit of mask0 per key seen. If all eight keys arrived it calls the primary constructor
 * directly; otherwise it calls Kotlin's synthetic default constructor by reflection, cached in
 * constructorRef, so absent keys take the data class defaults. toJson writes every property back
 * under the same names.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesDetailAssetValueResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuturesDetailAssetValueResponseItem>() {
    /**
     * Indexes 0 to 7 of these names are the when branches in fromJson, so reordering them means
     * renumbering those branches and their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "svcTranKey",
            "svcId",
            "svcErrYn",
            "svcRspnCd",
            "svcRspnMsg",
            "svcRspnPageSize",
            "svcNextPageSn",
            "svcRspnData",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "svcTranKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "svcErrYn"
    )

    /**
     * Reads svcRspnData as a List of FuturesDetailAssetValue; it is the only property whose read
     * result is not checked for null.
     */
    private val nullableListOfFuturesDetailAssetValueAdapter:
            JsonAdapter<List<FuturesDetailAssetValue>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FuturesDetailAssetValue::class.java),
        emptySet(),
        "svcRspnData"
    )

    /**
     * Holds the synthetic default constructor after its first lookup, so reflection is repeated
     * only until it is stored; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FuturesDetailAssetValueResponseItem>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("FuturesDetailAssetValueResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): FuturesDetailAssetValueResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Unlike the others this starts as false, not null; if the key is absent the 4 bit stays
        // set and the constructor uses the declared default of true instead.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<FuturesDetailAssetValue>? = null
        // Starts with every bit set; the bit for option index n is cleared when that key is read,
        // so a bit still set means that property takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any non-list property throws rather than falling back to the
                    // default.
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "svcTranKey",
                        "svcTranKey",
                        reader
                    )
                    // A repeated key overwrites the earlier value; clearing an already cleared bit
                    // changes nothing.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "svcId",
                        "svcId",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "svcErrYn",
                        "svcErrYn",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "svcRspnCd",
                        "svcRspnCd",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "svcRspnMsg",
                        "svcRspnMsg",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "svcRspnPageSize", "svcRspnPageSize", reader
                        )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "svcNextPageSn", "svcNextPageSn", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // An explicit JSON null is stored here without a check and still counts as
                    // present, clearing the 0x80 bit.
                    svcRspnData = nullableListOfFuturesDetailAssetValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Reading all eight keys clears only the low byte: -1 with bits 0x01 to 0x80 removed is
        // 0xffffff00. With only svcTranKey and svcId present, mask0 is 0xfffffffc and the
        // reflective branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            return FuturesDetailAssetValueResponseItem(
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
            // The synthetic constructor takes the eight properties, then an int mask and a
            // DefaultConstructorMarker, matching this parameter list.
            val localConstructor: Constructor<FuturesDetailAssetValueResponseItem> =
                constructorRef ?: FuturesDetailAssetValueResponseItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments whose mask bit is still set, such as null strings for absent keys, are
            // replaced by the declared defaults; the marker argument is passed as null.
            return localConstructor.newInstance(
                svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FuturesDetailAssetValueResponseItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All eight keys are always written in declaration order, defaults included, so reading
        // this output back takes the direct-constructor branch.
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
        nullableListOfFuturesDetailAssetValueAdapter.toJson(writer, value.svcRspnData)
        writer.endObject()
    }
}
