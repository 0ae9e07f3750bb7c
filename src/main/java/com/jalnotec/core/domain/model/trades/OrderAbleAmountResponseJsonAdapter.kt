/*
 * Converts between JSON objects and OrderAbleAmountResponse, the outer reply that wraps a list of
 * OrderAbleAmountResponseItem. fromJson reads four scalar fields and the list, clearing one bit of
 * a mask for each field it sees, and the list elements go through the delegate Moshi resolves for
 * the item type. A body holding all five keys is built through the primary constructor. Any gap
 * sends the mask to the Kotlin default-argument constructor, which is looked up once by reflection
 * and cached. toJson writes all five fields in the same fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderAbleAmountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderAbleAmountResponse>() {
    /**
     * The index of each key here is its when branch and its mask bit in fromJson, so keep them
     * aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "apiErrYn")

    /**
     * Elements are decoded by the adapter Moshi supplies for OrderAbleAmountResponseItem, so each
     * item follows that type's own rules for nulls and missing keys.
     */
    private val nullableListOfOrderAbleAmountResponseItemAdapter:
            JsonAdapter<List<OrderAbleAmountResponseItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, OrderAbleAmountResponseItem::class.java
        ),
        emptySet(),
        "svcRspnList"
    )

    /**
     * The cached reflective constructor is volatile so other threads see it once stored, and if
     * two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<OrderAbleAmountResponse>? = null

    /**
     * The capacity 45 is the exact length of the resulting label.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("OrderAbleAmountResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderAbleAmountResponse {
        var apiTranKey: String? = null
        // Starts as false because a null cannot be passed to the primitive boolean parameter of
        // the reflective constructor, and if the key is missing the mask makes this value unused.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<OrderAbleAmountResponseItem>? = null
        // Starts with all bits set. For example, with only apiTranKey and apiErrYn present, bits 0
        // and 1 are cleared and the mask ends as 0xFFFFFFFC.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    apiTranKey = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required field throws at once, naming the field and reader
                    // position.
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                    mask0 = ((mask0.toUInt() and 4294967294u).toInt())
                }

                1 -> {
                    apiErrYn = this.booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask0 = ((mask0.toUInt() and 4294967293u).toInt())
                }

                2 -> {
                    apiRspnCd = this.stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask0 = ((mask0.toUInt() and 4294967291u).toInt())
                }

                3 -> {
                    apiRspnMsg = this.stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask0 = ((mask0.toUInt() and 4294967287u).toInt())
                }

                4 -> {
                    svcRspnList =
                        this.nullableListOfOrderAbleAmountResponseItemAdapter.fromJson(reader)
                    // An explicit null list is kept and clears bit 4, so it overrides the declared
                    // default.
                    mask0 = ((mask0.toUInt() and 4294967279u).toInt())
                }

                -1 -> {
                    // Unrecognised keys and their values are skipped instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 has bits 0 to 4 cleared, one for each property. With 0xFFFFFFFC, bits 2 to 4
        // stay set, so apiRspnCd, apiRspnMsg and svcRspnList take defaults in the branch below.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // All properties were present, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return OrderAbleAmountResponse(
                apiTranKey!!,
                apiErrYn!!,
                apiRspnCd!!,
                apiRspnMsg!!,
                svcRspnList
            )
        } else {
            val localConstructor = this.constructorRef ?: run {
                // The parameters are the five properties, the int mask and a marker, and they must
                // match the primary constructor's parameter list exactly.
                val localTemp = OrderAbleAmountResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localTemp
                localTemp
            }
            @Suppress("UNCHECKED_CAST")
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

    override fun toJson(writer: JsonWriter, value_: OrderAbleAmountResponse?) {
        // Null is refused here, so a nullable value must go through the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiTranKey")
        this.stringAdapter.toJson(writer, value_.apiTranKey)
        writer.name("apiErrYn")
        this.booleanAdapter.toJson(writer, value_.apiErrYn)
        writer.name("apiRspnCd")
        this.stringAdapter.toJson(writer, value_.apiRspnCd)
        writer.name("apiRspnMsg")
        this.stringAdapter.toJson(writer, value_.apiRspnMsg)
        writer.name("svcRspnList")
        this.nullableListOfOrderAbleAmountResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
