/*
 * Converts EstimatedBalanceResponseItem to and from JSON with Moshi, handing each field to a
 * delegate adapter built once in the constructor. fromJson walks the object, records each key it
 * reads by clearing a bit in a mask, and then picks a constructor. If every key was present it
 * calls the primary constructor. Otherwise it calls the Kotlin default-argument constructor, found
 * by reflection and cached, so missing keys get the class defaults. toJson writes all eight fields
 * in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstimatedBalanceResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstimatedBalanceResponseItem>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
        "svcRspnData")

    /**
     * One string adapter serves all six String fields; the last argument only names the property
     * for error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "svcErrYn")

    private val nullableListOfEstimatedBalanceAdapter:
            JsonAdapter<List<EstimatedBalance>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EstimatedBalance::class.java), emptySet(),
            "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<EstimatedBalanceResponseItem>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EstimatedBalanceResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimatedBalanceResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Placeholder only: if svcErrYn is absent its mask bit stays set, so the constructor
        // default true replaces this false.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<EstimatedBalance>? = null
        // All bits start set; each field read clears its own bit, bit 0 for svcTranKey up to bit 7
        // for svcRspnData.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its whole value must be consumed so the reader
                    // stays positioned at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field fails here rather than falling
                    // back to the default.
                    svcTranKey = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcTranKey", "svcTranKey", reader)

                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    svcId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId",
                        "svcId", reader)

                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    svcErrYn = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcErrYn", "svcErrYn", reader)

                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    svcRspnCd = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)

                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    svcRspnMsg = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)

                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    svcRspnPageSize = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)

                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> {
                    svcNextPageSn = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)

                    mask0 = mask0 and 0x0000040.inv()
                }
                7 -> {
                    // JSON null is accepted for the list and still clears the bit, so an explicit
                    // null counts as read.
                    svcRspnData = this.nullableListOfEstimatedBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000080.inv()
                }
            }
        }
        reader.endObject()
        // With all eight low bits cleared, mask0 is 0xffffff00. Example: only svcTranKey and
        // svcRspnData read gives 0xffffff7e, which takes the else branch.
        if (mask0 == 0xffffff00.toInt()) {
            // All properties were read, so the primary constructor can be used directly.
            return EstimatedBalanceResponseItem(
                svcTranKey = svcTranKey as String,
                svcId = svcId as String,
                svcErrYn = svcErrYn as Boolean,
                svcRspnCd = svcRspnCd as String,
                svcRspnMsg = svcRspnMsg as String,
                svcRspnPageSize = svcRspnPageSize as String,
                svcNextPageSn = svcNextPageSn as String,
                svcRspnData = svcRspnData
            )
        } else {
            // The synthetic constructor takes the eight properties, then the Int mask whose set
            // bits mark parameters to replace with defaults, then a marker argument passed as
            // null.
            val localConstructor: Constructor<EstimatedBalanceResponseItem> = this.constructorRef ?:
                    EstimatedBalanceResponseItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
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
     * A null value throws; wrapping the adapter with nullSafe() lets null be written instead.
     */
    override fun toJson(writer: JsonWriter, value_: EstimatedBalanceResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it holds its default, and a null list is handed to the
        // list adapter as is.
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
        this.nullableListOfEstimatedBalanceAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
