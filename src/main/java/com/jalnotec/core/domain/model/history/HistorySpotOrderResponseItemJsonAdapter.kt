/*
 * Moshi adapter that reads and writes HistorySpotOrderResponseItem. fromJson matches each JSON
 * name against a fixed options table and decodes the value with a shared string, boolean or list
 * adapter. It also clears one mask bit per field seen, and that mask then decides between calling
 * the constructor directly and calling the Kotlin defaults constructor, so absent keys take their
 * declared defaults. toJson writes the fields in table order. The only mutable state is the cached
 * reflective constructor.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi is used only at construction, to obtain the three nested adapters held below.
 */
class HistorySpotOrderResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistorySpotOrderResponseItem>() {
    /**
     * Order matters here: selectName returns the index into this list, and that index both picks
     * the when branch and gives the mask bit, 1 shl index.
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

    /**
     * Shared by all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "svcTranKey",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "svcErrYn",
        )

    /**
     * Its result is stored without a null check, so svcRspnData is the only field that may decode
     * as null.
     */
    private val nullableListOfHistorySpotOrderAdapter: JsonAdapter<List<HistorySpotOrder>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HistorySpotOrder::class.java,
            ),
            emptySet(),
            "svcRspnData",
        )

    @Volatile
    private var constructorRef: Constructor<HistorySpotOrderResponseItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HistorySpotOrderResponseItem)"

    override fun fromJson(reader: JsonReader): HistorySpotOrderResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Placeholder only: when the key is absent, bit 2 stays set and the defaults constructor
        // substitutes the declared default true.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<HistorySpotOrder>? = null
        // Starts with all 32 bits set. Each field read clears bit 1 shl index, so a set bit marks
        // a parameter that still needs its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload don't
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws instead of falling back to the default, because the
                    // bit is only cleared after a non-null value is read.
                    svcTranKey =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcTranKey", "svcTranKey", reader,
                        )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    svcId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcId", "svcId", reader,
                        )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    svcErrYn =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcErrYn", "svcErrYn", reader,
                        )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    svcRspnCd =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcRspnCd", "svcRspnCd", reader,
                        )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    svcRspnMsg =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcRspnMsg", "svcRspnMsg", reader,
                        )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    svcRspnPageSize =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcRspnPageSize", "svcRspnPageSize", reader,
                        )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    svcNextPageSn =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcNextPageSn", "svcNextPageSn", reader,
                        )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    svcRspnData = nullableListOfHistorySpotOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        // Closes this object so the reader is left positioned for whatever the caller reads next.
        reader.endObject()
        // Clearing all eight low bits from -1 gives -256, which means every key was present and
        // each !! below has a non-null value.
        if (mask0 == -256) {
            // All parameters with defaults are set, invoke the constructor directly
            return HistorySpotOrderResponseItem(
                svcTranKey = svcTranKey!!,
                svcId = svcId!!,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!,
                svcRspnMsg = svcRspnMsg!!,
                svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!,
                svcRspnData = svcRspnData,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HistorySpotOrderResponseItem> =
                this.constructorRef ?:
                    HistorySpotOrderResponseItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
            // Example: if only svcId and svcRspnData are present, the mask is -131 with bits 0 and
            // 2 to 6 set, so those parameters get "" or true and the passed nulls and false are
            // ignored.
            this.constructorRef = localConstructor
            // The mask must be the Int after the eight fields, and the trailing null fills the
            // DefaultConstructorMarker slot of the synthetic constructor.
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

    /**
     * Writes each field through the same nested adapters, in the same order as the options table,
     * without consulting defaults.
     */
    override fun toJson(writer: JsonWriter, value: HistorySpotOrderResponseItem?) {
        if (value == null) {
            // A null item must be handled by a nullSafe() wrapper, because this adapter refuses it
            // outright.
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
        nullableListOfHistorySpotOrderAdapter.toJson(writer, value.svcRspnData)
        writer.endObject()
    }
}
