/*
 * Converts between JSON objects and HistoryWalletDepositWithdrawResponseItem using Moshi, with one
 * JSON key per constructor parameter. fromJson reads keys in any order and records which of the
 * eight it has seen in a bitmask. When all eight were present, it calls the plain constructor.
 * Otherwise it calls Kotlin's defaults constructor, so absent keys keep their declared defaults.
 * toJson writes every property back under the same names, and the reflective constructor is looked
 * up once and then cached for later reads.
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
 * After construction, the only state an instance changes is the cached constructor, so one adapter
 * serves repeated reads and writes.
 */
public class HistoryWalletDepositWithdrawResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<HistoryWalletDepositWithdrawResponseItem>() {
    /**
     * selectName returns each name's index in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
            "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
            "svcRspnData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "svcTranKey")

    /**
     * This adapter is looked up for the primitive type because the defaults constructor takes
     * svcErrYn as a primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "svcErrYn")

    /**
     * This adapter covers the whole list with its element type, and it is the only one whose null
     * result fromJson accepts without throwing.
     */
    private val nullableListOfHistoryWalletDepositWithdrawAdapter:
            JsonAdapter<List<HistoryWalletDepositWithdraw>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            HistoryWalletDepositWithdraw::class.java), emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<HistoryWalletDepositWithdrawResponseItem>? = null

    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("HistoryWalletDepositWithdrawResponseItem").append(')') }

    override fun fromJson(reader: JsonReader): HistoryWalletDepositWithdrawResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // The defaults constructor ignores the placeholders passed for absent keys, so a missing
        // svcErrYn still ends up true rather than this false.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<HistoryWalletDepositWithdraw>? = null
        // All bits start set, and bit n is cleared when the key at options index n is read. A bit
        // that is still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null String field fails the whole read,
                    // naming the field and path, instead of falling back to the default.
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId",
                            "svcId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Null is accepted here and the bit is cleared anyway, so a JSON null for
                    // svcRspnData passes null directly instead of taking the default.
                    svcRspnData = nullableListOfHistoryWalletDepositWithdrawAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The low eight bits are all clear only when every key was read. Starting from -1 and
        // clearing bits 0 to 7 gives exactly 0xffffff00.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return HistoryWalletDepositWithdrawResponseItem(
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
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HistoryWalletDepositWithdrawResponseItem> =
                this.constructorRef ?:
                    HistoryWalletDepositWithdrawResponseItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching the constructor avoids a reflective lookup on every later read that
                    // lacks at least one key.
                    this.constructorRef = it
                }
            // The mask selects which defaults apply. For example, if only svcId and svcRspnData
            // arrive, mask0 is 0xffffff7d. Bits 0 and 2 to 6 stay set, so svcTranKey, svcErrYn and
            // the other strings take their defaults, and the trailing null fills the marker
            // parameter.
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
     * Only non-null items can be written, and a null item stops the write with an exception before
     * anything is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: HistoryWalletDepositWithdrawResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the eight names goes to the writer in this fixed order, including properties
        // that still hold their default values.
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
        nullableListOfHistoryWalletDepositWithdrawAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
