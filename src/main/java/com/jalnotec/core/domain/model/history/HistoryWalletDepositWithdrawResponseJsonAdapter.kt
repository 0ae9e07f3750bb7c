/*
 * Converts HistoryWalletDepositWithdrawResponse to and from JSON with Moshi, handing each property
 * to a String, Boolean or list adapter taken from the supplied Moshi instance. fromJson reads the
 * object once, matches keys by their index in options, and records in a bit mask which of the five
 * properties appeared. When all five appear it calls the primary constructor directly; otherwise
 * it passes the mask to a default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes the same five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryWalletDepositWithdrawResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryWalletDepositWithdrawResponse>() {
    /**
     * selectName returns the position of the matched key in this list, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("apiTranKey",
            "apiErrYn",
            "apiRspnCd",
            "apiRspnMsg",
            "svcRspnList")

    /**
     * One String adapter is shared by apiTranKey, apiRspnCd and apiRspnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "apiErrYn")

    private val nullableListOfHistoryWalletDepositWithdrawResponseItemAdapter:
        JsonAdapter<List<HistoryWalletDepositWithdrawResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            HistoryWalletDepositWithdrawResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Filled on the first read that lacks a property; concurrent first reads may each look it up,
     * and the last write stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HistoryWalletDepositWithdrawResponse>? = null

    override fun toString(): String = buildString(58) {

        append("GeneratedJsonAdapter(").append("HistoryWalletDepositWithdrawResponse").append(')')

    }

    override fun fromJson(reader: JsonReader): HistoryWalletDepositWithdrawResponse {
        var apiTranKey: String? = null
        // This false start value reaches only the defaults constructor, and only with its mask bit
        // still set, so the class default replaces it.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<HistoryWalletDepositWithdrawResponseItem>? = null
        // Each bit cleared here marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of being stored, and the same holds for
                    // apiErrYn, apiRspnCd and apiRspnMsg.
                    apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Unlike the other properties, a JSON null is accepted here, and it still
                    // clears bit 4, so it counts as present.
                    svcRspnList = nullableListOfHistoryWalletDepositWithdrawResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 0 to 4 belong to the five properties in options order, so when all are present the
        // mask is 0xffffffe0; if only apiTranKey and apiErrYn arrive, the mask is 0xfffffffc and
        // the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All properties were present, so no defaults are needed.
            return HistoryWalletDepositWithdrawResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn as Boolean,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<HistoryWalletDepositWithdrawResponse> =
                this.constructorRef ?: HistoryWalletDepositWithdrawResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with their
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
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
     * Writes all five keys even when svcRspnList is null, and leaves that null value to the list
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: HistoryWalletDepositWithdrawResponse?) {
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
        nullableListOfHistoryWalletDepositWithdrawResponseItemAdapter.toJson(writer,
            value_.svcRspnList)
        writer.endObject()
    }
}
