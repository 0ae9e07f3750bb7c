/*
 * Reads and writes the JSON object for CancelFuturesOrderModelResponseItem with Moshi. fromJson
 * matches each of eight keys to options by index, decodes it with the shared string, boolean or
 * list adapter, and clears one mask bit per key seen. The final mask picks either the plain
 * constructor or a cached reflective constructor that fills Kotlin defaults for absent keys.
 * toJson writes all eight keys back in the same fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelFuturesOrderModelResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelFuturesOrderModelResponseItem>() {
    /**
     * Order matters here: selectName returns the position in this list, and fromJson's branches 0
     * to 7 and mask bits 0 to 7 follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
            "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize",
            "svcNextPageSn", "svcRspnData")

    /**
     * One String adapter serves all seven string keys, even though it is requested under the
     * svcTranKey name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "svcErrYn")

    /**
     * Only svcRspnData may come back as JSON null; results from the other adapters are
     * null-checked in fromJson.
     */
    private val nullableListOfCancelFuturesOrderModelAdapter:
            JsonAdapter<List<CancelFuturesOrderModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CancelFuturesOrderModel::class.java), emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<CancelFuturesOrderModelResponseItem>? = null

    /**
     * Capacity 57 is the exact result length: 21 for the prefix, 35 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("CancelFuturesOrderModelResponseItem")
            append(')') }

    override fun fromJson(reader: JsonReader): CancelFuturesOrderModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // This false start value is not used when the key is absent, because its mask bit stays
        // set and the constructor default applies instead.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<CancelFuturesOrderModel>? = null
        // -1 has all 32 bits set; bit i is cleared once key i of options is read, so any set bit
        // among the low eight marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    svcTranKey = this.stringAdapter.fromJson(reader)
                    // A JSON null for a non-nullable property aborts the parse with a
                    // JsonDataException naming the key and path; it is not replaced by a default.
                    if (svcTranKey == null) {
                        throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    }
                    // Clearing an already cleared bit changes nothing, so a repeated key just
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    svcId = this.stringAdapter.fromJson(reader)
                    if (svcId == null) {
                        throw Util.unexpectedNull("svcId", "svcId", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    svcErrYn = this.booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) {
                        throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    svcRspnCd = this.stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) {
                        throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnMsg = this.stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) {
                        throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    svcRspnPageSize = this.stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) {
                        throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    svcNextPageSn = this.stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) {
                        throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // An explicit JSON null is kept as null and still clears bit 7, unlike an
                    // absent key.
                    svcRspnData = this.nullableListOfCancelFuturesOrderModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key was present and none of the
        // !! below can fail. If only svcRspnData is missing, mask0 is 0xffffff80 and bit 7 makes
        // the else branch use its default.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancelFuturesOrderModelResponseItem(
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
            val localConstructor: Constructor<CancelFuturesOrderModelResponseItem> =
                this.constructorRef ?:
                    CancelFuturesOrderModelResponseItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameters, then the mask, then null for the
            // DefaultConstructorMarker slot; values passed for absent keys are ignored because
            // their bits are set.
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
     * Every key is written even when it held a default on reading, so a round trip turns defaults
     * into explicit values.
     */
    override fun toJson(writer: JsonWriter, value_: CancelFuturesOrderModelResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        this.nullableListOfCancelFuturesOrderModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
