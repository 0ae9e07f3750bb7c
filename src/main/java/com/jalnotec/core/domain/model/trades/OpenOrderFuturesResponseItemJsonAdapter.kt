/*
 * Converts OpenOrderFuturesResponseItem to and from JSON with Moshi. The constructor resolves one
 * adapter per value type. fromJson walks the object key by key into local nullable slots and then
 * builds the item, and toJson writes every field back out in a fixed order. The defaults used when
 * a key is missing repeat the data class defaults, so a change to one must be mirrored in the
 * other.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenOrderFuturesResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenOrderFuturesResponseItem>() {
    /**
     * Key order here fixes the indices selectName returns, so it must stay in step with the when
     * branches in fromJson; for example "svcErrYn" is index 2.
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
     * One string adapter is shared by all six String fields.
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
     * Built from a parameterized type so the adapter knows the element type is
     * OpenOrderFuturesModel; a raw List class would lose it.
     */
    private val nullableListOfOpenOrderFuturesModelAdapter: JsonAdapter<List<OpenOrderFuturesModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OpenOrderFuturesModel::class.java,
            ),
            emptySet(),
            "svcRspnData",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OpenOrderFuturesResponseItem)"

    override fun fromJson(reader: JsonReader): OpenOrderFuturesResponseItem {
        reader.beginObject()
        var svcTranKey: String? = null
        var svcId: String? = null
        var svcErrYn: Boolean? = null
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<OpenOrderFuturesModel>? = null

        // Explicit nulls are rejected; absent fields fall back to the class defaults below.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> svcTranKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                1 -> svcId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                2 -> svcErrYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                3 -> svcRspnCd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                4 -> svcRspnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                5 -> svcRspnPageSize = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                6 -> svcNextPageSn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                // This is the only field without a null check, so whatever the list adapter
                // returns, null included, is kept.
                7 -> {
                    svcRspnData = nullableListOfOpenOrderFuturesModelAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unmatched keys (index -1) are dropped together with their value, so extra
                    // fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"svcId":"A","x":1} gives svcId "A", svcErrYn true, svcRspnData null and
        // empty strings elsewhere, matching what the data class constructor would give.
        return OpenOrderFuturesResponseItem(
            svcTranKey ?: "",
            svcId ?: "",
            svcErrYn ?: true,
            svcRspnCd ?: "",
            svcRspnMsg ?: "",
            svcRspnPageSize ?: "",
            svcNextPageSn ?: "",
            svcRspnData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenOrderFuturesResponseItem?) {
        // A null item is refused rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All eight keys are written in the same order as the options list, with empty strings
        // included.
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
        nullableListOfOpenOrderFuturesModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
