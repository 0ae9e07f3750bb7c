/*
 * Converts OrderBookResponseItem to and from JSON with Moshi. fromJson matches each key to an
 * index in the options table and reads its value with a shared string, boolean or list adapter. It
 * rejects JSON null for every field except svcRspnData, and clears one bit of mask for each field
 * it reads. When all eight fields were read it calls the constructor directly; otherwise it uses
 * the cached reflective default-argument constructor, so absent fields take their declared
 * defaults. toJson writes all eight keys in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderBookResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderBookResponseItem>() {

    /**
     * Key order fixes the index selectName returns; the when branches in fromJson and the mask
     * bits (index i clears bit 1 shl i) both depend on it, so reordering keys without updating
     * both would misread fields.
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
     * One adapter serves all seven string fields, not only svcTranKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "svcTranKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "svcErrYn"
    )

    /**
     * Nullable list adapter: a JSON null for svcRspnData is kept as null instead of throwing.
     */
    private val nullableListOfOrderBookModelAdapter: JsonAdapter<List<OrderBookModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderBookModel::class.java),
        emptySet(),
        "svcRspnData"
    )

    @Volatile
    private var constructorRef: Constructor<OrderBookResponseItem>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(OrderBookResponseItem)") }

    override fun fromJson(reader: JsonReader): OrderBookResponseItem {
        reader.beginObject()

        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter, where null could not be unboxed; if the key is absent its mask bit
        // stays set and the default is used instead.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<OrderBookModel>? = null

        // All 32 bits set; each field read clears its bit, so a bit still set later means that key
        // was absent. A duplicate key overwrites the value and clears the same bit again.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                    if (svcTranKey == null) throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                    if (svcId == null) throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // No null check here: an explicit JSON null is accepted and still clears the
                    // bit, so it overrides the constructor default.
                    svcRspnData = nullableListOfOrderBookModelAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key outside options, so the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -256 is -1 with bits 0 to 7 cleared, meaning all eight keys were present, so the
        // non-null assertions below cannot fail.
        return if (mask == -256) {
            OrderBookResponseItem(
                svcTranKey = svcTranKey!!,
                svcId = svcId!!,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!,
                svcRspnMsg = svcRspnMsg!!,
                svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!,
                svcRspnData = svcRspnData
            )
        } else {
            // Some key was missing. For example, if only svcTranKey and svcId are present, mask is
            // -1 and ~1 and ~2 = -4, leaving bits 2 to 7 set, so the Kotlin default-argument
            // constructor fills those six parameters from their declared defaults.
            val constructor = constructorRef ?: OrderBookResponseItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker parameter.
            constructor.newInstance(
                svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                mask,
                null
            ) as OrderBookResponseItem
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderBookResponseItem?) {
        // Null values are refused here; wrapping the adapter with nullSafe() handles them before
        // this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
        nullableListOfOrderBookModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
