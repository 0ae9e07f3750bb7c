/*
 * Converts EnterFuturesOrderModelResponseItem to and from JSON with Moshi. fromJson matches each
 * name by index against a fixed options table, fills local variables, and clears one mask bit for
 * each field it sees. The mask then picks either the plain constructor or the Kotlin defaults
 * constructor, which is looked up by reflection and cached. toJson writes the eight fields in a
 * fixed order through the same child adapters.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class EnterFuturesOrderModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterFuturesOrderModelResponseItem>() {
    /**
     * Index order must match the when branches in fromJson: selectName returns 0 for svcTranKey
     * through 7 for svcRspnData, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize",
        "svcNextPageSn", "svcRspnData")

    /**
     * One String adapter serves all seven String fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "svcErrYn")

    /**
     * Built for List<EnterFuturesOrderModel>; svcRspnData is the only field that may be read as
     * JSON null without an error.
     */
    private val nullableListOfEnterFuturesOrderModelAdapter: JsonAdapter<List<EnterFuturesOrderModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
	        EnterFuturesOrderModel::class.java), emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<EnterFuturesOrderModelResponseItem>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EnterFuturesOrderModelResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): EnterFuturesOrderModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false, but if the key is absent bit 2 stays set and the defaults constructor
        // substitutes the class default, true.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<EnterFuturesOrderModel>? = null
        // -1 sets all 32 bits; each field read clears its own bit, 0x01 for svcTranKey up to 0x80
        // for svcRspnData, so a low bit still set marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its whole value, nested objects
                    // included.
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null for a non-null String throws
                    // JsonDataException naming the field instead of falling back to the default.
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcId", "svcId", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // No null check: an explicit JSON null is stored and still clears bit 7.
                    svcRspnData = nullableListOfEnterFuturesOrderModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key was present, and the !!
        // assertions hold because each String branch either assigned a value or threw.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are present.
            return EnterFuturesOrderModelResponseItem(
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
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
            val localConstructor: Constructor<EnterFuturesOrderModelResponseItem> =
                this.constructorRef ?:
                        (EnterFuturesOrderModelResponseItem::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                Boolean::class.javaPrimitiveType!!,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                List::class.java,
                                Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                                ).also { this.constructorRef = it })
            // The mask tells the synthetic constructor which arguments to replace with declared
            // defaults; JSON with only svcId and svcErrYn leaves mask0 at 0xfffffff9, so the other
            // six take their defaults. The trailing null fills the DefaultConstructorMarker slot.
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
     * Writes the eight fields in the same order as the options table; a null value_ throws
     * NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EnterFuturesOrderModelResponseItem?) {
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
        nullableListOfEnterFuturesOrderModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
