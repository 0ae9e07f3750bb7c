/*
 * Reads and writes DepositVndInfoModelResponse as a JSON object with five fixed keys, using Moshi
 * adapters for the strings, the boolean flag and the item list. fromJson records in a bit mask
 * which keys it has seen. If all five arrived, it calls the plain constructor; otherwise it uses
 * reflection to call the defaults-aware constructor, so absent fields take their declared
 * defaults. toJson always writes all five keys in the same order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class DepositVndInfoModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositVndInfoModelResponse>() {
    /**
     * The key order fixes the indices that selectName returns below: 0 is apiTranKey, and so on up
     * to 4 for svcRspnList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList",
    )

    /**
     * One adapter serves all three string fields: apiTranKey, apiRspnCd and apiRspnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "apiTranKey",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "apiErrYn",
    )

    private val nullableListOfDepositVndInfoModelResponseItemAdapter: JsonAdapter<List<DepositVndInfoModelResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DepositVndInfoModelResponseItem::
                class.java),
            emptySet(),
            "svcRspnList",
        )

    @Volatile
    private var constructorRef: Constructor<DepositVndInfoModelResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DepositVndInfoModelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositVndInfoModelResponse {
        var apiTranKey: String? = null
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<DepositVndInfoModelResponseItem>? = null
        // Starts with every bit set, and each recognised key clears its own bit (bit 0 for
        // apiTranKey up to bit 4 for svcRspnList), so any bit still set at the end marks a missing
        // key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated known key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown keys are discarded together with their values, so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // A JSON null throws here instead of falling back to a default.
                    apiTranKey =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
                            "apiTranKey", reader)
                    mask = mask and (0xfffffffe).toInt()
                }

                1 -> {

                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask = mask and (0xfffffffd).toInt()
                }

                2 -> {

                    apiRspnCd =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
                            "apiRspnCd", reader)
                    mask = mask and (0xfffffffb).toInt()
                }

                3 -> {

                    apiRspnMsg =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
                            "apiRspnMsg", reader)
                    mask = mask and (0xfffffff7).toInt()
                }

                4 -> {

                    // The result is stored without a null check, so svcRspnList is the only field
                    // that keeps a JSON null instead of raising unexpectedNull.
                    svcRspnList = nullableListOfDepositVndInfoModelResponseItemAdapter.fromJson(reader)

                    mask = mask and (0xffffffef).toInt()
                }
            }
        }
        reader.endObject()
        // Example: if all five keys are present, bits 0 to 4 are cleared, leaving 0xffffffe0, and
        // the direct path runs; if only apiTranKey and apiErrYn arrived, mask is 0xfffffffc and
        // the reflective path runs with bits 2 to 4 still set.
        return if (mask == (0xffffffe0).toInt()) {

            DepositVndInfoModelResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn as Boolean,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList,
            )
        } else {

            // Kotlin's synthetic defaults constructor takes the values, the mask and a marker;
            // each set mask bit tells it to replace the matching argument with its declared
            // default, so the placeholder values passed for missing fields are ignored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DepositVndInfoModelResponse> =
                this.constructorRef ?: DepositVndInfoModelResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask,
                null,
            )
        }
    }

    /**
     * A null model is rejected; otherwise every field, including a null svcRspnList, is written in
     * the same key order the reader uses.
     */
    override fun toJson(writer: JsonWriter, value_: DepositVndInfoModelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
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
        nullableListOfDepositVndInfoModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
