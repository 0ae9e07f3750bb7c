/*
 * Reads and writes DefaultMarketModelResponseItem as a JSON object through Moshi, matching its
 * eight keys by index and handing each value to a shared String, Boolean or List adapter. fromJson
 * gathers the values into locals and clears one bit of mask0 for each key it sees. If all eight
 * keys were seen, it calls the primary constructor directly. Otherwise it calls the synthetic
 * defaults constructor, cached in constructorRef, so absent keys take the data class defaults.
 * toJson writes every property in declaration order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultMarketModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultMarketModelResponseItem>() {
    /**
     * The position of each name here is the index selectName returns and the when branch that
     * handles it, so reordering this list would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
        "svcRspnData")

    /**
     * A single String adapter serves all seven string properties; the last argument is the
     * property name Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "svcErrYn")

    /**
     * Unlike the String and Boolean reads, the result of this adapter is not null-checked, so a
     * JSON null for svcRspnData is kept as null.
     */
    private val nullableListOfDefaultMarketModelAdapter: JsonAdapter<List<DefaultMarketModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DefaultMarketModel::class.java),
        emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<DefaultMarketModelResponseItem>? = null

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("DefaultMarketModelResponseItem").append(')')
        }

    /**
     * mask0 starts as -1, with all bits set, and each recognized key clears its own bit, so bits 0
     * to 7 record which of the eight properties arrived. A repeated key clears the same bit again
     * and its last value wins.
     */
    override fun fromJson(reader: JsonReader): DefaultMarketModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null so that reflection can unbox it into the primitive
        // boolean parameter when the key is absent.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<DefaultMarketModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: reading svcTranKey turns mask0 from 0xffffffff into 0xfffffffe. A JSON
                // null here throws instead of falling back to the default.
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcTranKey", "svcTranKey", reader)

                    // $mask = $mask and (1.inv())
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId",
                        "svcId", reader)

                    // $mask = $mask and (2.inv())
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcErrYn", "svcErrYn", reader)

                    // $mask = $mask and (4.inv())
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)

                    // $mask = $mask and (8.inv())
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)

                    // $mask = $mask and (16.inv())
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)

                    // $mask = $mask and (32.inv())
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)

                    // $mask = $mask and (64.inv())
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // An explicit null still clears bit 7, which is harmless because the default
                    // is also null.
                    svcRspnData = nullableListOfDefaultMarketModelAdapter.fromJson(reader)
                    // $mask = $mask and (128.inv())
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Both the name and its value must be consumed so that the next hasNext call
                    // lands on the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xffffff00 only when bits 0 to 7 are all cleared, meaning every key
        // appeared; the !! operators hold because each branch either assigned a non-null value or
        // threw. Example: if svcNextPageSn is missing, bit 6 stays set, mask0 is 0xffffff40, and
        // the else path runs.
        if (mask0 == 0xffffff00.toInt()) {
            return DefaultMarketModelResponseItem(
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
            // The synthetic constructor takes the eight values, then the mask, then a marker
            // parameter; for each set bit it ignores the value passed in and uses the declared
            // default, so null locals for missing keys never reach the properties.
            val localConstructor: Constructor<DefaultMarketModelResponseItem> =
                this.constructorRef ?: DefaultMarketModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The marker argument is null; only the parameter types above must match for the
            // lookup to succeed.
            return localConstructor.newInstance(svcTranKey, svcId, svcErrYn, svcRspnCd,
                svcRspnMsg, svcRspnPageSize, svcNextPageSn, svcRspnData, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultMarketModelResponseItem?) {
        // Only non-null items can be written; the message names nullSafe as the way to accept
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written every time, in declaration order; a null svcRspnData is
        // still passed to the list adapter, so how it appears depends on the writer's null
        // handling.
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
        nullableListOfDefaultMarketModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
