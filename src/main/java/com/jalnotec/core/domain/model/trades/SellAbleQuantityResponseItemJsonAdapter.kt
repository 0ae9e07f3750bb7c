/*
 * Converts SellAbleQuantityResponseItem to and from JSON with Moshi, matching the eight known keys
 * by position in a fixed name list. fromJson hands each value to a string, boolean or list adapter
 * taken from the Moshi instance at construction, and records in a bit mask which keys actually
 * appeared. When all eight appeared it calls the primary constructor; otherwise it calls Kotlin's
 * defaults constructor, looked up once by reflection and cached, so absent keys take the data
 * class defaults. toJson needs a non-null value and always writes all eight keys in one fixed
 * order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SellAbleQuantityResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<SellAbleQuantityResponseItem>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson and the
     * mask bit that case clears, so reordering names breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId", "svcErrYn",
        "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

    /**
     * One adapter is shared by all six String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "svcErrYn")

    private val nullableListOfSellAbleQuantityModelAdapter:
        JsonAdapter<List<SellAbleQuantityModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SellAbleQuantityModel::class.java),
            emptySet(), "svcRspnData")

    /**
     * Filled on the first object that lacks a key and reused after that, so the reflective lookup
     * is not repeated on every call.
     */
    @Volatile
    private var constructorRef: Constructor<SellAbleQuantityResponseItem>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(SellAbleQuantityResponseItem)"

    override fun fromJson(reader: JsonReader): SellAbleQuantityResponseItem {
        reader.beginObject()
        var svcTranKey: String? = null
        var svcId: String? = null
        var svcErrYn: Boolean = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<SellAbleQuantityModel>? = null
        // Starts with every bit set; reading key n clears bit n, so a set bit among the low eight
        // marks a key that never appeared. A repeated key just overwrites its value, and its bit
        // stays cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            // Returns -1 for a name not in options; that key and its whole value are skipped and
            // leave the mask unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here, while an absent key leaves the local null
                    // and its bit set so the default applies.
                    svcTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    svcId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId",
                            "svcId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    svcErrYn =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
                            "svcErrYn", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    svcRspnCd =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
                            "svcRspnCd", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    svcRspnMsg =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
                            "svcRspnMsg", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    svcRspnPageSize =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize",
                            "svcRspnPageSize", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    svcNextPageSn =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn",
                            "svcNextPageSn", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    // Unlike the other fields, a JSON null is accepted here, and it still clears
                    // bit 7.
                    svcRspnData = nullableListOfSellAbleQuantityModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 through 7 are all cleared, so every local was assigned and the
        // casts cannot meet a missing value.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            SellAbleQuantityResponseItem(
                svcTranKey = svcTranKey as String,
                svcId = svcId as String,
                svcErrYn = svcErrYn,
                svcRspnCd = svcRspnCd as String,
                svcRspnMsg = svcRspnMsg as String,
                svcRspnPageSize = svcRspnPageSize as String,
                svcNextPageSn = svcNextPageSn as String,
                svcRspnData = svcRspnData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<
                    SellAbleQuantityResponseItem> = this.constructorRef ?: run {
                // Kotlin's defaults constructor takes the eight field types, then the Int mask,
                // then the marker type, which receives null below.
                val localConstructor = SellAbleQuantityResponseItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
                localConstructor
            }
            // For example, with only svcId and svcRspnData present, mask0 is 0xffffff7d; bits 0
            // and 2 to 6 stay set, so those fields take their defaults, e.g. svcErrYn becomes true
            // rather than the local false.
            localConstructor.newInstance(
                svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                mask0, // a default-value flag;
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SellAbleQuantityResponseItem?) {
        // A null value is refused; nullable output has to go through a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it equals its default, so reading this output back
        // always takes the direct-constructor branch.
        writer.beginObject()
        writer.name("svcTranKey")
        stringAdapter.toJson(writer, value.svcTranKey)
        writer.name("svcId")
        stringAdapter.toJson(writer, value.svcId)
        writer.name("svcErrYn")
        booleanAdapter.toJson(writer, value.svcErrYn)
        writer.name("svcRspnCd")
        stringAdapter.toJson(writer, value.svcRspnCd)
        writer.name("svcRspnMsg")
        stringAdapter.toJson(writer, value.svcRspnMsg)
        writer.name("svcRspnPageSize")
        stringAdapter.toJson(writer, value.svcRspnPageSize)
        writer.name("svcNextPageSn")
        stringAdapter.toJson(writer, value.svcNextPageSn)
        writer.name("svcRspnData")
        nullableListOfSellAbleQuantityModelAdapter.toJson(writer, value.svcRspnData)
        writer.endObject()
    }
}
