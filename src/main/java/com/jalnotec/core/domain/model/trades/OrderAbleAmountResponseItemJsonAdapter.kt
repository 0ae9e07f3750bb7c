/*
 * Converts between JSON objects and OrderAbleAmountResponseItem with Moshi, reading seven scalar
 * fields and an optional list of OrderAbleAmountModel. fromJson matches each key against a fixed
 * option table and decodes the value with a delegate adapter taken from the Moshi instance. It
 * then clears that field's bit in a 32-bit mask. When all eight bits end up cleared it calls the
 * primary constructor. Otherwise it passes the mask to the Kotlin default-argument constructor,
 * which is found by reflection once and cached, so absent fields take their declared defaults.
 * toJson writes all eight fields back in the same fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderAbleAmountResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderAbleAmountResponseItem>() {
    /**
     * The position of each key here is the index selectName returns, which picks the when branch
     * and the mask bit for that field, so reordering keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData"
    )

    /**
     * One String adapter is shared by all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "svcErrYn")

    /**
     * Requested as a parameterized List type so the element type is kept despite erasure, and
     * unlike the scalar fields a JSON null is accepted for this one.
     */
    private val nullableListOfOrderAbleAmountModelAdapter:
            JsonAdapter<List<OrderAbleAmountModel>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, OrderAbleAmountModel::class.java
        ), emptySet(), "svcRspnData"
    )

    /**
     * The default-argument constructor is cached lazily and is volatile so other threads see the
     * stored value, and if two threads race, the reflective lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<OrderAbleAmountResponseItem>? = null

    /**
     * The capacity 49 equals the length of the finished label (21 + 27 + 1 characters), so the
     * builder never grows.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("OrderAbleAmountResponseItem").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderAbleAmountResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null because the reflective call below passes it to a
        // primitive boolean parameter, which rejects null, and when the key is absent the mask
        // makes the constructor use the default instead.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<OrderAbleAmountModel>? = null
        // All 32 bits set means no field has been seen yet, and branch n clears bit n. For
        // example, a body with only svcTranKey and svcRspnData clears bits 0 and 7, leaving
        // 0xFFFFFF7E.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    svcTranKey = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required string fails right away, naming the field and the
                    // reader's position, instead of reaching a non-null constructor parameter.
                    if (svcTranKey == null) {
                        throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    }
                    // Clears bit 0 (0xFFFFFFFE), and a repeated key just overwrites the value
                    // while the bit stays cleared.
                    mask0 = ((mask0.toUInt() and 4294967294u).toInt())
                }

                1 -> {
                    svcId = this.stringAdapter.fromJson(reader)
                    if (svcId == null) {
                        throw Util.unexpectedNull("svcId", "svcId", reader)
                    }
                    // Clears bit 1, and branches 2 to 6 clear bits 2 to 6 in the same way.
                    mask0 = ((mask0.toUInt() and 4294967293u).toInt())
                }

                2 -> {
                    svcErrYn = this.booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) {
                        throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    }
                    mask0 = ((mask0.toUInt() and 4294967291u).toInt())
                }

                3 -> {
                    svcRspnCd = this.stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) {
                        throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    }
                    mask0 = ((mask0.toUInt() and 4294967287u).toInt())
                }

                4 -> {
                    svcRspnMsg = this.stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) {
                        throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    }
                    mask0 = ((mask0.toUInt() and 4294967279u).toInt())
                }

                5 -> {
                    svcRspnPageSize = this.stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) {
                        throw Util.unexpectedNull(
                            "svcRspnPageSize",
                            "svcRspnPageSize",
                            reader
                        )
                    }
                    mask0 = ((mask0.toUInt() and 4294967263u).toInt())
                }

                6 -> {
                    svcNextPageSn = this.stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) {
                        throw Util.unexpectedNull(
                            "svcNextPageSn",
                            "svcNextPageSn",
                            reader
                        )
                    }
                    mask0 = ((mask0.toUInt() and 4294967231u).toInt())
                }

                7 -> {
                    // There is no null check here: an explicit JSON null is stored and still
                    // clears bit 7, so it replaces the declared default rather than falling back
                    // to it.
                    svcRspnData = this.nullableListOfOrderAbleAmountModelAdapter.fromJson(reader)
                    mask0 = ((mask0.toUInt() and 4294967167u).toInt())
                }

                -1 -> {
                    // Keys outside the option table are dropped along with their values, so extra
                    // fields in a reply do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means bits 0 to 7 were all cleared, so every field came from the JSON and the
        // non-null assertions on the seven required ones cannot fail.
        if (mask0 == 0xFFFFFF00.toInt()) {
            // All properties were present, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return OrderAbleAmountResponseItem(
                svcTranKey!!,
                svcId!!,
                svcErrYn!!,
                svcRspnCd!!,
                svcRspnMsg!!,
                svcRspnPageSize!!,
                svcNextPageSn!!,
                svcRspnData
            )
        } else {
            // The bits still set tell the default-argument constructor which parameters to replace
            // with defaults, so with 0xFFFFFF7E, svcId through svcNextPageSn get their defaults.
            val localConstructor = this.constructorRef ?: run {
                // The parameters are the eight properties, then the int mask, then a marker,
                // matching Kotlin's synthetic constructor, so this list must follow the primary
                // constructor's parameters exactly.
                val localTemp =
                    OrderAbleAmountResponseItem::class.java.getDeclaredConstructor(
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
                    )
                this.constructorRef = localTemp
                localTemp
            }
            @Suppress("UNCHECKED_CAST")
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

    override fun toJson(writer: JsonWriter, value_: OrderAbleAmountResponseItem?) {
        // A null value is rejected, so callers writing nullable values need the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, whatever its value, in the same order as the option table.
        writer.beginObject()
        writer.name("svcTranKey")
        this.stringAdapter.toJson(writer, value_.svcTranKey)
        writer.name("svcId")
        this.stringAdapter.toJson(writer, value_.svcId)
        writer.name("svcErrYn")
        this.booleanAdapter.toJson(writer, value_.svcErrYn)
        writer.name("svcRspnCd")
        this.stringAdapter.toJson(writer, value_.svcRspnCd)
        writer.name("svcRspnMsg")
        this.stringAdapter.toJson(writer, value_.svcRspnMsg)
        writer.name("svcRspnPageSize")
        this.stringAdapter.toJson(writer, value_.svcRspnPageSize)
        writer.name("svcNextPageSn")
        this.stringAdapter.toJson(writer, value_.svcNextPageSn)
        writer.name("svcRspnData")
        this.nullableListOfOrderAbleAmountModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
