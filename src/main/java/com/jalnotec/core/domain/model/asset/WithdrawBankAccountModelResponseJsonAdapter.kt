/*
 * Converts JSON objects to and from WithdrawBankAccountModelResponse, whose svcRspnList holds
 * items decoded by the item adapter that Moshi supplies. fromJson tracks the five known keys in a
 * bit mask and skips all others. It uses the primary constructor only when every key appeared, and
 * otherwise a cached default-argument constructor that fills in defaults for absent properties.
 * toJson writes all five keys in order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawBankAccountModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawBankAccountModelResponse>() {

    /**
     * The index of each name is both the selectName result and the mask bit cleared in fromJson,
     * so the two must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "apiErrYn")

    /**
     * Builds the List<WithdrawBankAccountModelResponseItem> type so that each element is decoded
     * by the adapter Moshi registers for the item class.
     */
    private val nullableListOfWithdrawBankAccountModelResponseItemAdapter:
            JsonAdapter<List<WithdrawBankAccountModelResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WithdrawBankAccountModelResponseItem::class.java), emptySet(), "svcRspnList")

    @Volatile
    private var constructorRef: Constructor<WithdrawBankAccountModelResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawBankAccountModelResponse)"

    override fun fromJson(reader: JsonReader): WithdrawBankAccountModelResponse {
        reader.beginObject()
        var apiTranKey: String? = null
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<WithdrawBankAccountModelResponseItem>? = null
        // Bit i (0-4) stays set until the key at options index i is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding null throws for each of the four non-null properties,
                    // while an absent key only leaves its bit set.
                    apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // Null is accepted here and still clears bit 4, so an explicit null list is
                    // kept.
                    svcRspnList = nullableListOfWithdrawBankAccountModelResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0-4 are all cleared. Example: without apiRspnMsg, bit 3 stays set,
        // mask0 is 0xffffffe8, and the defaults path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return WithdrawBankAccountModelResponse(
                apiTranKey as String,
                apiErrYn as Boolean,
                apiRspnCd as String,
                apiRspnMsg as String,
                svcRspnList
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
                    WithdrawBankAccountModelResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Properties whose bits remain set in mask0 get their declared defaults; the
            // placeholder values passed for them are ignored.
            return constructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null instead of writing it; nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WithdrawBankAccountModelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiTranKey")
        stringAdapter.toJson(writer, value_.apiTranKey)
        writer.name("apiErrYn")
        booleanAdapter.toJson(writer, value_.apiErrYn)
        writer.name("apiRspnCd")
        stringAdapter.toJson(writer, value_.apiRspnCd)
        writer.name("apiRspnMsg")
        stringAdapter.toJson(writer, value_.apiRspnMsg)
        writer.name("svcRspnList")
        nullableListOfWithdrawBankAccountModelResponseItemAdapter.toJson(writer,
            value_.svcRspnList)
        writer.endObject()
    }
}
