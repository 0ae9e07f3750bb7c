/*
 * Converts JSON objects to and from WithdrawBankAccountModelResponseItem, using String, Boolean
 * and list adapters taken from the Moshi instance when the adapter is built. fromJson accepts keys
 * in any order, skips unknown ones and records in a bit mask which of the eight known keys
 * appeared. If all eight appeared it calls the primary constructor; otherwise it uses Kotlin's
 * default-argument constructor, found once by reflection, so absent properties get their declared
 * defaults. toJson always writes all eight keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawBankAccountModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawBankAccountModelResponseItem>() {

    /**
     * The index of each name here is what selectName returns, and fromJson also uses it as the
     * mask bit to clear, so adding or reordering names must keep the when branches and bit numbers
     * in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "svcErrYn")

    /**
     * svcRspnData is the only property read without a null check, so a JSON null for it becomes a
     * null list.
     */
    private val nullableListOfWithdrawBankAccountModelAdapter:
            JsonAdapter<List<WithdrawBankAccountModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WithdrawBankAccountModel::class.java), emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef:
            Constructor<WithdrawBankAccountModelResponseItem>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(WithdrawBankAccountModelResponseItem)"

    override fun fromJson(reader: JsonReader): WithdrawBankAccountModelResponseItem {
        reader.beginObject()
        var svcTranKey: String? = null
        var svcId: String? = null
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<WithdrawBankAccountModel>? = null
        // All bits start set, and reading the key at options index i clears bit i, so a set bit
        // among the low eight marks an absent property.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but null is an error for each non-null property,
                    // unlike a key that is missing; unexpectedNull names the property and the
                    // reader path.
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    // The bit is cleared even for an explicit null, so the null is kept instead of
                    // being replaced by a default.
                    svcRspnData = nullableListOfWithdrawBankAccountModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // Equality holds only when bits 0-7 are all cleared. Example: if svcNextPageSn is missing,
        // bit 6 stays set, mask0 is 0xffffff40, and the else branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            return WithdrawBankAccountModelResponseItem(
                svcTranKey as String,
                svcId as String,
                svcErrYn as Boolean,
                svcRspnCd as String,
                svcRspnMsg as String,
                svcRspnPageSize as String,
                svcNextPageSn as String,
                svcRspnData
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
                    WithdrawBankAccountModelResponseItem::class.java.getDeclaredConstructor(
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
            // The constructor takes the declared default for each property whose bit in mask0 is
            // still set and the value read for the rest; the trailing null fills the marker slot.
            return constructor.newInstance(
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

    override fun toJson(writer: JsonWriter, value_: WithdrawBankAccountModelResponseItem?) {
        // Null is rejected here rather than written, so callers that may pass null need the
        // nullSafe() wrapper.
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
        nullableListOfWithdrawBankAccountModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
