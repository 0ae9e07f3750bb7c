/*
 * Converts WithdrawVndTransferModelResponse, which wraps a list of response items, to and from a
 * five-key JSON object using Moshi. fromJson reads each known key by its index in options, leaves
 * list items to the nested item adapter and clears one mask0 bit per key read. It builds the
 * result with the primary constructor when all keys were present, or with a cached reflective
 * defaults constructor otherwise. toJson writes every key back in the same order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawVndTransferModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawVndTransferModelResponse>() {
    /**
     * Each name's position is the index that selectName returns and sets which mask bit fromJson
     * clears (index n clears 1 shl n), so the order must stay in step with fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "apiTranKey",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "apiErrYn",
    )

    /**
     * Items of svcRspnList are parsed by whatever adapter Moshi supplies for
     * WithdrawVndTransferModelResponseItem, and a JSON null for the whole list is allowed.
     */
    private val nullableListOfWithdrawVndTransferModelResponseItemAdapter:
        JsonAdapter<List<WithdrawVndTransferModelResponseItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WithdrawVndTransferModelResponseItem::class.java,
        ),
        emptySet(),
        "svcRspnList",
    )

    @Volatile
    private var constructorRef: Constructor<WithdrawVndTransferModelResponse>? = null

    /**
     * The capacity of 54 equals the length of the text built.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("WithdrawVndTransferModelResponse").append(')') }

    override fun fromJson(reader: JsonReader): WithdrawVndTransferModelResponse {
        var apiTranKey: String? = null
        // Starts as false, not null, so the defaults constructor can unbox it into its primitive
        // boolean parameter when the key never appears.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<WithdrawVndTransferModelResponseItem>? = null
        // Each cleared bit marks a property that was read; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-nullable key throws at once and does not fall back
                    // to a default.
                    apiTranKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // A null list is stored and still clears bit 4, so an explicit null overrides
                    // the class default.
                    svcRspnList =
                        nullableListOfWithdrawVndTransferModelResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                else -> { }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 4 of -1 gives -32, meaning all five keys were read and every
        // non-list local holds a checked non-null value.
        if (mask0 == -32) {
            return WithdrawVndTransferModelResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn as Boolean,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList,
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<WithdrawVndTransferModelResponse> =
                this.constructorRef ?: WithdrawVndTransferModelResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: if only apiErrYn was absent, mask0 is -1 with bits 0, 2, 3 and 4 cleared,
            // which is -30. Bit 1 stays set, so the class default replaces the false passed for
            // apiErrYn.
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawVndTransferModelResponse?) {
        // Null input is refused; only a nullSafe() wrapper around this adapter can write a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written unconditionally, in the same order as options.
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
        nullableListOfWithdrawVndTransferModelResponseItemAdapter.toJson(writer,
            value_.svcRspnList)
        writer.endObject()
    }
}
