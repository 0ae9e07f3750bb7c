/*
 * Converts between JSON objects and OrderAbleAmountQuantityModelResponse with Moshi, using
 * delegate adapters taken from the Moshi instance at construction. fromJson matches each key
 * against options, decodes its value and records in a bitmask which of the five properties
 * appeared. The mask then decides between calling the primary constructor directly and calling the
 * Kotlin defaults constructor reflectively, which is cached in constructorRef. toJson writes the
 * same five keys back in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [OrderAbleAmountQuantityModelResponse].
 */
class OrderAbleAmountQuantityModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderAbleAmountQuantityModelResponse>() {
    /**
     * Key order fixes the index selectName returns in fromJson and the bit each property clears in
     * mask0, so reordering names means updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "apiTranKey",
            "apiErrYn",
            "apiRspnCd",
            "apiRspnMsg",
            "svcRspnList",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "apiErrYn")

    /**
     * Declared nullable, so an explicit JSON null for svcRspnList is stored, while a null for the
     * three strings or apiErrYn throws JsonDataException naming the property.
     */
    private val nullableListOfOrderAbleAmountQuantityModelResponseItemAdapter:
        JsonAdapter<List<OrderAbleAmountQuantityModelResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderAbleAmountQuantityModelResponseItem::class.java,
            ),
            emptySet(),
            "svcRspnList",
        )

    /**
     * The defaults constructor is looked up on the first incomplete object and reused afterwards;
     * concurrent first calls only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderAbleAmountQuantityModelResponse>? = null

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("OrderAbleAmountQuantityModelResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderAbleAmountQuantityModelResponse? {
        var apiTranKey: String? = null
        // This is only a placeholder: if apiErrYn is absent its mask bit stays set and the
        // defaults constructor ignores this value.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<OrderAbleAmountQuantityModelResponseItem>? = null
        // All bits start set, and each known key clears its own bit, from bit 0 for apiTranKey to
        // bit 4 for svcRspnList; a bit still set means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiTranKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnList =
                        nullableListOfOrderAbleAmountQuantityModelResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Only with all five low bits cleared (0xffffffe0) was every property present, so
        // reflection is avoided.
        return if (mask0 == 0xffffffe0.toInt()) {
            OrderAbleAmountQuantityModelResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList,
            )
        } else {
            // The mask's set bits pick which parameters take their declared defaults; for example,
            // JSON with only apiTranKey and apiErrYn leaves 0xfffffffc, so the last three use
            // their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: OrderAbleAmountQuantityModelResponse::class.java.getDeclaredConstructor(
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
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderAbleAmountQuantityModelResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes all five keys in options order, and a null svcRspnList goes through
        // the nullable list adapter.
        writer.beginObject()
        writer.name("apiTranKey")
        stringAdapter.toJson(writer, value.apiTranKey)
        writer.name("apiErrYn")
        booleanAdapter.toJson(writer, value.apiErrYn)
        writer.name("apiRspnCd")
        stringAdapter.toJson(writer, value.apiRspnCd)
        writer.name("apiRspnMsg")
        stringAdapter.toJson(writer, value.apiRspnMsg)
        writer.name("svcRspnList")
        nullableListOfOrderAbleAmountQuantityModelResponseItemAdapter.toJson(writer, value.svcRspnList)
        writer.endObject()
    }
}
