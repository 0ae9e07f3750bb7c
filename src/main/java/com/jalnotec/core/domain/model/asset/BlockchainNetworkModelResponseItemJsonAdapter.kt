/*
 * Moshi adapter that reads and writes BlockchainNetworkModelResponseItem field for field. Reading
 * walks the object once and records in a bit mask which of the eight known keys appeared. It then
 * calls the primary constructor when all eight appeared. Otherwise it calls the Kotlin
 * default-arguments constructor with that mask, so that absent fields take their declared
 * defaults. That constructor is looked up by reflection and cached in a volatile field shared by
 * later reads, and writing always emits the same eight keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockchainNetworkModelResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockchainNetworkModelResponseItem>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering it
     * means changing the when branches and their mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData")

    /**
     * Shared by all six String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "svcTranKey")

    /**
     * Looked up for the primitive boolean type because svcErrYn is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "svcErrYn")

    /**
     * The only adapter whose result may be null; list elements are decoded by whatever adapter
     * Moshi holds for BlockchainNetworkModel.
     */
    private val nullableListOfBlockchainNetworkModelAdapter:
            JsonAdapter<List<BlockchainNetworkModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BlockchainNetworkModel::class.java),
            emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<BlockchainNetworkModelResponseItem>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("BlockchainNetworkModelResponseItem").append(')')
    }

    /**
     * Unknown keys are skipped, a JSON null for any key except svcRspnData throws, and a key seen
     * twice keeps the later value.
     */
    override fun fromJson(reader: JsonReader): BlockchainNetworkModelResponseItem {
        // Each bit cleared in mask0 marks a field that was present in the JSON
        var mask0 = -1
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false, not null, but this value is only used when the key was read; otherwise
        // its mask bit stays set and the default constructor substitutes true.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<BlockchainNetworkModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch decodes its value, throws with the JSON path on null, and clears its
                // own bit: key 0 clears 0x01, key 5 clears 0x20.
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId",
                        "svcId", reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // A JSON null is kept here, so the bit is still cleared and the explicit null
                    // is used rather than the default.
                    svcRspnData = nullableListOfBlockchainNetworkModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key appeared; a reply without
        // svcNextPageSn leaves mask0 at 0xffffff40 and takes the reflective branch.
        return if (mask0 == 0xffffff00.toInt()) {
            // Every non-null local was assigned in its branch before its bit was cleared, so the
            // !! assertions cannot fail here.
            BlockchainNetworkModelResponseItem(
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
            // Missing fields fall back to the defaults through the synthetic constructor
            val localConstructor: Constructor<BlockchainNetworkModelResponseItem> =
                this.constructorRef ?:
                        BlockchainNetworkModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared field order, then the mask, whose set bits make the
            // constructor replace those positions with defaults, then null for the marker
            // parameter.
            localConstructor.newInstance(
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
     * Writes all eight keys in declaration order, including values equal to their defaults.
     */
    override fun toJson(writer: JsonWriter, value_: BlockchainNetworkModelResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        nullableListOfBlockchainNetworkModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
