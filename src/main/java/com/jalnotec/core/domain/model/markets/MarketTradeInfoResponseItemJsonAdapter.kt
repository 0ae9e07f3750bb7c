/*
 * Converts MarketTradeInfoResponseItem to and from JSON objects with Moshi. Reading walks the
 * object once and stores each known key through a per-type adapter. Each stored key also clears
 * its bit in a mask. That mask then chooses between the plain constructor and a cached reflective
 * one that fills in defaults for absent keys. Writing emits all eight keys in the same order as
 * options.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketTradeInfoResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketTradeInfoResponseItem>() {
    /**
     * A name's position in this list is the index selectName returns and the case number in
     * fromJson, so reordering names here requires matching changes to those cases and their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
            "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
            "svcRspnData")

    /**
     * One string adapter serves all seven String fields; the last argument names the property for
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "svcErrYn")

    /**
     * Unlike the string and boolean reads, a JSON null here is stored as it is, since svcRspnData
     * is nullable.
     */
    private val nullableListOfMarketTradeInfoAdapter:
            JsonAdapter<List<MarketTradeInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MarketTradeInfo::class.java),
            emptySet(), "svcRspnData")

    /**
     * Caches the reflected default-arguments constructor; Volatile lets other threads see it once
     * it is set, and a race only means the lookup runs twice with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<MarketTradeInfoResponseItem>? = null

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("MarketTradeInfoResponseItem").append(')') }

    override fun fromJson(reader: JsonReader): MarketTradeInfoResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // This initial false never reaches the object when the key is absent: the still-set mask
        // bit makes the constructor use its default true instead.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<MarketTradeInfo>? = null
        // Each bit marks a constructor parameter that was not present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, and their name and value are
            // skipped, so unknown fields are ignored. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null String field throws through Util.unexpectedNull
                    // rather than falling back to the default.
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    val svcErrYnValue = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    svcErrYn = svcErrYnValue
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    svcRspnData = nullableListOfMarketTradeInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Takes the direct constructor only when all eight keys appeared, leaving the low eight
        // bits clear. Example: if only svcId and svcRspnData are present, mask0 is -1 and not 0x2
        // and not 0x80, which is 0xffffff7d, so the reflective branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            return MarketTradeInfoResponseItem(
                svcTranKey = svcTranKey as String,
                svcId = svcId as String,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd as String,
                svcRspnMsg = svcRspnMsg as String,
                svcRspnPageSize = svcRspnPageSize as String,
                svcNextPageSn = svcNextPageSn as String,
                svcRspnData = svcRspnData,
            )
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // Looks up Kotlin's default-arguments constructor, which takes the eight fields,
                // then an Int bitmask of parameters to default, then a marker argument.
                localConstructorRef = MarketTradeInfoResponseItem::class.java.getDeclaredConstructor( String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // Passing mask0 makes each parameter whose bit is still set take its declared default,
            // so absent keys become "-1", true or null.
            return localConstructorRef.newInstance( svcTranKey, svcId, svcErrYn, svcRspnCd, svcRspnMsg,
                        svcRspnPageSize, svcNextPageSn, svcRspnData, mask0, null
            )
        }
    }

    /**
     * Rejects a null value with NullPointerException; callers that need null output must wrap the
     * adapter with nullSafe. All eight keys are written in a fixed order, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: MarketTradeInfoResponseItem?) {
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
        nullableListOfMarketTradeInfoAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
