/*
 * Converts between JSON objects and WalletOneOutModelResponseItem with Moshi. fromJson walks the
 * object's keys, decodes each known key with a shared string, boolean or list adapter, and records
 * the keys it saw in a bitmask. When all eight keys appear, it calls the primary constructor.
 * Otherwise it calls Kotlin's defaults constructor through reflection and passes the mask, so
 * absent fields keep their declared defaults. toJson writes all eight fields in declaration order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletOneOutModelResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletOneOutModelResponseItem>() {
    /**
     * The key order here fixes the indexes that selectName returns, and both the when branches and
     * the mask bits in fromJson depend on those indexes. Reordering one without the others
     * mismatches fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData"
    )

    /**
     * Caches the defaults constructor once reflection has found it; it is volatile so a value
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<WalletOneOutModelResponseItem>? = null

    /**
     * One String adapter serves all six string fields; a JSON null for any of them makes fromJson
     * throw rather than fall back to the default.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "svcErrYn")

    /**
     * Unlike the other fields, a null read by this adapter is kept, which matches the nullable
     * svcRspnData property.
     */
    private val nullableListOfWalletOneOutModelAdapter: JsonAdapter<List<WalletOneOutModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WalletOneOutModel::class.java
            ), emptySet(), "svcRspnData"
        )

    override fun fromJson(reader: JsonReader): WalletOneOutModelResponseItem? {
        var svcTranKey: String = ""
        var svcId: String = ""
        var svcErrYn: Boolean = false
        var svcRspnCd: String = ""
        var svcRspnMsg: String = ""
        var svcRspnPageSize: String = ""
        var svcNextPageSn: String = ""
        var svcRspnData: List<WalletOneOutModel>? = null
        // Starts with all 32 bits set; each recognized key clears its own bit, so any set bit
        // among the low eight marks a field absent from the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    // For example, reading only svcTranKey and svcErrYn clears bits 0 and 2,
                    // leaving mask0 as 0xFFFFFFFA.
                    mask0 = mask0 and (0xFFFFFFFE).toInt()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask0 = mask0 and (0xFFFFFFFD).toInt()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and (0xFFFFFFFB).toInt()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and (0xFFFFFFF7).toInt()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and (0xFFFFFFEF).toInt()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and (0xFFFFFFDF).toInt()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and (0xFFFFFFBF).toInt()
                }
                7 -> {
                    // There is no null check here: an explicit JSON null is stored and still
                    // counts as present.
                    svcRspnData = nullableListOfWalletOneOutModelAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFF7F).toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the input do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xFFFFFF00 only when all eight low bits were cleared, meaning every key was
        // present. A repeated key clears the same bit again, and its later value wins.
        if (mask0 == 0xFFFFFF00.toInt()) {
            // All parameters with defaults are provided, so we can use the new non-defaulting constructor
            return WalletOneOutModelResponseItem(
                svcTranKey = svcTranKey,
                svcId = svcId,
                svcErrYn = svcErrYn,
                svcRspnCd = svcRspnCd,
                svcRspnMsg = svcRspnMsg,
                svcRspnPageSize = svcRspnPageSize,
                svcNextPageSn = svcNextPageSn,
                svcRspnData = svcRspnData
            )
        } else {
            // Some values are missing;
            // fall back to the constructor which doesn't overwrite default values

            var localConstructor: Constructor<WalletOneOutModelResponseItem>? = constructorRef
            // Looks up the constructor that takes the eight fields plus an Int mask and a marker.
            // The placeholder locals for absent fields, such as svcErrYn false, are replaced by
            // class defaults, so a missing svcErrYn yields true.
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = WalletOneOutModelResponseItem::class.java.getDeclaredConstructor(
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
                )
                this.constructorRef = localConstructor
            }

            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor's signature.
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
     * Null input is rejected; callers that need nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WalletOneOutModelResponseItem?) {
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
        nullableListOfWalletOneOutModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target class, independent of any instance state.
     */
    override fun toString(): String {
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("WalletOneOutModelResponseItem").append(')')
        return sb.toString()
    }
}
