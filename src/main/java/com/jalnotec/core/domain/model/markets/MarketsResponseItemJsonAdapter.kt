/*
 * Converts MarketsResponseItem to and from a JSON object with eight named properties using Moshi.
 * fromJson matches names against the options table and reads each value with a per-type adapter
 * built at construction. A bit mask records which names appeared, and this mask chooses between
 * the primary constructor and a defaults constructor. Properties left out of the JSON then take
 * the data class defaults, such as "-1" for the strings and true for svcErrYn. toJson always
 * writes all eight names in declaration order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketsResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketsResponseItem>() {
    /**
     * The defaults constructor, found once by reflection and reused; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MarketsResponseItem>? = null

    /**
     * The index of each name here is the branch number used in fromJson, so the two must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "svcTranKey", "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg",
        "svcRspnPageSize", "svcNextPageSn", "svcRspnData",
    )

    /**
     * Shared by svcTranKey and svcId, so an explicit JSON null is stored as null for them and does
     * not fall back to "-1".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "svcTranKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "svcErrYn"
    )

    /**
     * Non-null adapter for the four required paging and message strings; an explicit null for any
     * of them throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "svcRspnCd"
    )

    private val nullableListOfMarketModelAdapter: JsonAdapter<List<MarketModel>?> =
        moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MarketModel::class.java
        ),
        emptySet(), "svcRspnData"
    )

    /**
     * 41 is exactly the length of the text built below: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MarketsResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketsResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false and not null because the defaults constructor takes a primitive boolean,
        // which cannot be unboxed from null.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<MarketModel>? = null
        // Bit i is cleared once property i is read; bits still set mark properties whose data
        // class default should apply.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Even a null read clears the bit, so "svcTranKey": null yields null, while a
                    // missing key yields "-1".
                    svcTranKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    svcId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    // An explicit null throws a JsonDataException naming the property and path;
                    // only a missing key gets the default true.
                    svcErrYn = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "svcRspnPageSize",
                                "svcRspnPageSize", reader
                            )
                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "svcNextPageSn",
                                "svcNextPageSn", reader
                            )
                    mask0 = mask0 and 0x0000040.inv()
                }
                7 -> {
                    // A null list is stored as is and clears the bit, which matches the class
                    // default of null.
                    svcRspnData = nullableListOfMarketModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000080.inv()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared gives 0xFFFFFF00, so every non-null property passed its null
        // check and the casts below hold. If only svcErrYn is missing, mask0 is 0xFFFFFF04 and the
        // defaults constructor sets it to true.
        if (mask0 == 0xFFFFFF00.toInt()) {
            // Every property was present in the JSON, so the primary constructor can be used.
            return MarketsResponseItem(
                
                svcTranKey = svcTranKey,
                
                svcId = svcId,
                
                svcErrYn = svcErrYn!!,
                
                svcRspnCd = svcRspnCd as String,
                
                svcRspnMsg = svcRspnMsg as String,
                
                svcRspnPageSize = svcRspnPageSize as String,
                
                svcNextPageSn = svcNextPageSn as String,
                
                svcRspnData = svcRspnData,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types are the eight properties in order, then the int mask and the
                // marker, and they must mirror the data class constructor.
                constructorRef =
                    MarketsResponseItem::class.java.getDeclaredConstructor(java.lang.String::class.java,
                java.lang.String::class.java, kotlin.Boolean::class.javaPrimitiveType,
                java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                java.lang.String::class.java, java.util.List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Nulls passed here belong to properties whose mask bit is set, so their defaults
            // replace them; the final null fills the marker slot.
            return constructorRef.newInstance(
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

    /**
     * A null value throws instead of writing JSON null; a non-null value gets every name written,
     * with the nullable adapters handling svcTranKey, svcId and svcRspnData.
     */
    override fun toJson(writer: JsonWriter, value_: MarketsResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("svcTranKey")
        nullableStringAdapter.toJson(writer, value_.svcTranKey)
        writer.name("svcId")
        nullableStringAdapter.toJson(writer, value_.svcId)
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
        nullableListOfMarketModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
