/*
 * Reads and writes FundSpotResponse, the outer envelope of a fund spot reply, as JSON for Moshi.
 * It makes one pass over the keys, reading the four api fields with string and boolean adapters. A
 * list adapter whose elements Moshi resolves to FundSpotResponseItem handles the nested items, so
 * each item and its FundSpot list are parsed by their own adapters. A five-bit mask records which
 * keys appeared and decides between the direct constructor and the reflected default-argument one,
 * and toJson emits the five fields in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FundSpotResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundSpotResponse>() {

    /**
     * selectName returns these positions: apiTranKey 0, apiErrYn 1, apiRspnCd 2, apiRspnMsg 3,
     * svcRspnList 4.
     */
    private val options = JsonReader.Options.of(
        "apiTranKey", "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiTranKey")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "apiErrYn")
    /**
     * Built from a List<FundSpotResponseItem> type, so Moshi hands each element to the item
     * adapter.
     */
    private val nullableListOfFundSpotResponseItemAdapter = moshi.adapter<List<FundSpotResponseItem>?>(
        Types.newParameterizedType(List::class.java, FundSpotResponseItem::class.java),
        emptySet(),
        "svcRspnList"
    )

    /**
     * Cached reflected constructor, looked up only when some field is missing.
     */
    @Volatile
    private var constructorRef: Constructor<FundSpotResponse>? = null

    override fun fromJson(reader: JsonReader): FundSpotResponse {
        // Bit n is cleared when field n arrives. Example: JSON with apiTranKey, apiErrYn and
        // svcRspnList clears 1, 2 and 0x10, leaving -20 with bits 4 and 8 still set, so apiRspnCd
        // and apiRspnMsg take their declared defaults.
        var mask = -1
        var apiTranKey: String? = null
        // The false is only a placeholder; when apiErrYn is absent its bit stays set, so the
        // constructor uses the declared default instead.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<FundSpotResponseItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    // A JSON null for any of the four api fields throws instead of defaulting.
                    if (apiTranKey == null) throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // svcRspnList accepts null, and an empty array gives an empty list rather than
                    // null.
                    svcRspnList = nullableListOfFundSpotResponseItemAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // All five fields present: no defaults needed
        if (mask == 0x1f.inv()) {
            // The mask equals ~0x1f only when all five low bits were cleared, so every !! is on a
            // value checked when it was read.
            return FundSpotResponse(
                apiTranKey = apiTranKey!!, apiErrYn = apiErrYn!!, apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!, svcRspnList = svcRspnList
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // Needs FundSpotResponse's synthetic default-argument constructor: the five
                // values, an Int mask, then the marker type.
                constructor = FundSpotResponse::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // The marker argument is always null; it only selects the synthetic signature.
            return constructor!!.newInstance(
                apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg, svcRspnList, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FundSpotResponse?) {
        // Rejects null; wrap the adapter with nullSafe for nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        nullableListOfFundSpotResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FundSpotResponse)"
    }
}
