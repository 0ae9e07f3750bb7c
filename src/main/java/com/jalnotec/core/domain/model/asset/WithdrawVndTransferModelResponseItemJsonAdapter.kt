/*
 * Converts WithdrawVndTransferModelResponseItem to and from a JSON object with eight known keys,
 * using Moshi. fromJson matches each key to its index in options and reads it with the shared
 * String, Boolean or list adapter. It clears one bit of mask0 per key read and skips unknown keys.
 * When every key was seen it calls the primary constructor; otherwise it looks up and caches the
 * defaults constructor by reflection and passes the mask, so the class supplies the missing
 * values. toJson writes all eight keys back in the same order from the object's properties.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawVndTransferModelResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawVndTransferModelResponseItem>() {
    /**
     * Key order fixes the index that selectName returns, and index n pairs with mask bit 1 shl n
     * in fromJson, so reordering or adding names needs matching changes there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
     * One String adapter serves all seven string keys; the name given is only what Moshi reports
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "svcTranKey",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "svcErrYn",
    )

    /**
     * svcRspnData is the only nullable property, so a JSON null for it is stored rather than
     * rejected.
     */
    private val nullableListOfWithdrawVndTransferModelAdapter:
        JsonAdapter<List<WithdrawVndTransferModel>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WithdrawVndTransferModel::class.java,
        ),
        emptySet(),
        "svcRspnData",
    )

    @Volatile
    private var constructorRef: Constructor<WithdrawVndTransferModelResponseItem>? = null

    /**
     * The capacity of 58 equals the length of the text built.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("WithdrawVndTransferModelResponseItem").append(')') }

    override fun fromJson(reader: JsonReader): WithdrawVndTransferModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null, so that when the key is absent the defaults
        // constructor can still unbox a non-null value into its primitive boolean parameter.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<WithdrawVndTransferModel>? = null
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
                    // An explicit JSON null for a non-nullable key throws a JsonDataException
                    // naming the key instead of being stored.
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcId", "svcId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as present and replaces any default.
                    svcRspnData = nullableListOfWithdrawVndTransferModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                else -> { }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 7 of -1 leaves -256, so this branch runs only when all eight
        // keys were read; the casts cannot fail because each non-list value was checked non-null
        // when read.
        if (mask0 == -256) {
            return WithdrawVndTransferModelResponseItem(
                svcTranKey = svcTranKey as String,
                svcId = svcId as String,
                svcErrYn = svcErrYn as Boolean,
                svcRspnCd = svcRspnCd as String,
                svcRspnMsg = svcRspnMsg as String,
                svcRspnPageSize = svcRspnPageSize as String,
                svcNextPageSn = svcNextPageSn as String,
                svcRspnData = svcRspnData,
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<WithdrawVndTransferModelResponseItem> =
                this.constructorRef ?: WithdrawVndTransferModelResponseItem::class.java
                    .getDeclaredConstructor(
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
                    ).also { this.constructorRef = it }
            // Besides the eight values, the constructor receives the mask and a null marker. For
            // example, if only svcRspnData was missing, mask0 is -128 with bit 7 still set, so the
            // class default is used for that parameter and the null passed is ignored.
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
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawVndTransferModelResponseItem?) {
        // A null object is rejected here; callers that must write null need to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written in options order, and svcRspnData goes to the list
        // adapter even when it is null.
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
        nullableListOfWithdrawVndTransferModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
