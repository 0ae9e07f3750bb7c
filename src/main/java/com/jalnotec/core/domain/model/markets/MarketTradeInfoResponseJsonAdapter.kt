/*
 * Converts MarketTradeInfoResponse to and from a JSON object with five named properties using
 * Moshi. fromJson matches each name against the options table and passes its value to an adapter
 * taken from the Moshi instance at construction. It also records in a bit mask which properties
 * appeared, and that mask decides between the primary constructor and the Kotlin defaults
 * constructor. The defaults constructor is found by reflection once and then cached. toJson writes
 * the same five names in a fixed order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketTradeInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketTradeInfoResponse>() {
    /**
     * Holds the defaults constructor once it is first needed. Because it is volatile, threads see
     * each other's write, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MarketTradeInfoResponse>? = null

    /**
     * selectName returns a name's index in this list, so this order must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey", "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "apiTranKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "apiErrYn"
    )

    private val nullableListOfMarketTradeInfoResponseItemAdapter: JsonAdapter<List<MarketTradeInfoResponseItem>?> =
        moshi.adapter(
        Types.newParameterizedType(List::class.java,
            MarketTradeInfoResponseItem::class.java),
        emptySet(), "svcRspnList"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MarketTradeInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketTradeInfoResponse {
        var apiTranKey: String? = null
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, and reflection cannot unbox a null into it.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<MarketTradeInfoResponseItem>? = null
        // All bits start set, and reading property i clears bit i; any bit still set tells the
        // defaults constructor to use that property's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    if (apiTranKey == null) {
                        // An explicit JSON null for this non-null property throws a
                        // JsonDataException naming the property and reader path; it does not fall
                        // back to a default.
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey",
                            reader)
                    }
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd",
                            reader)
                    }
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg",
                            reader)
                    }
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    // This is the only property that accepts an explicit null; it still clears its
                    // bit, so the null overrides any declared default.
                    svcRspnList = nullableListOfMarketTradeInfoResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the five low bits gives 0xFFFFFFE0, which means every property was read and
        // each non-null one passed its check, so the casts below hold. If only svcRspnList is
        // missing, mask0 is 0xFFFFFFF0 and the defaults constructor supplies it.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // Every property was present in the JSON, so the primary constructor can be used.
            return MarketTradeInfoResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types are the five properties, the int mask and the marker, in
                // declaration order, and they must track the class's constructor.
                constructorRef =
                    MarketTradeInfoResponse::class.java.getDeclaredConstructor(java.lang.String::class.java,
                kotlin.Boolean::class.javaPrimitiveType,
                java.lang.String::class.java, java.lang.String::class.java,
                java.util.List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker slot; any property still null here has its bit
            // set, so its default replaces it.
            return constructorRef.newInstance(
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

    /**
     * Writes all five names each time in this order; the required properties come from a non-null
     * value, so only the list can be null.
     */
    override fun toJson(writer: JsonWriter, value_: MarketTradeInfoResponse?) {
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
        nullableListOfMarketTradeInfoResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
