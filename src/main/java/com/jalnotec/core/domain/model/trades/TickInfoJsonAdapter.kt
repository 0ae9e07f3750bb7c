/*
 * Converts between a JSON tick object and TickInfo for Moshi, using one string adapter for all
 * eight keys. fromJson matches each key against an options table and clears one bit of a mask per
 * key read. When all eight keys are present, the plain constructor runs. Otherwise a cached
 * reflective constructor receives the mask so that the missing fields take TickInfo's declared
 * defaults. toJson always writes all eight keys in the same order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TickInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TickInfo>() {
    /**
     * Position in this list is the index that selectName returns and picks the branch and mask
     * bit, from 0x1 for symbol up to 0x80 for updnSign.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "lastTime", "lastPrice",
        "lastVol", "lastAmount", "updnRate", "updnPrice", "updnSign")

    /**
     * Every field goes through this adapter, and a JSON null for any key throws through
     * Util.unexpectedNull rather than falling back to a default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "symbol")

    @Volatile
    private var constructorRef: Constructor<TickInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "TickInfo" + ")"

    override fun fromJson(reader: JsonReader): TickInfo {
        var symbol: String? = null
        var lastTime: String? = null
        var lastPrice: String? = null
        var lastVol: String? = null
        var lastAmount: String? = null
        var updnRate: String? = null
        var updnPrice: String? = null
        var updnSign: String? = null
        // Starts with all bits set so that any bit left set after the loop marks a key that never
        // appeared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                            "symbol", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    lastTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTime",
                            "lastTime", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    lastPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPrice",
                            "lastPrice", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    lastVol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastVol",
                            "lastVol", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    lastAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastAmount",
                            "lastAmount", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    updnRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updnRate",
                            "updnRate", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    updnPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updnPrice",
                            "updnPrice", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    updnSign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updnSign",
                            "updnSign", reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName above consumes it
                    // first, and this call then drops its value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x1 through 0x80 leaves exactly 0xffffff00. Example: input with only
        // symbol and lastPrice clears 0x1 and 0x4, giving 0xfffffffa, so the reflective path runs
        // and the six other fields take their defaults, such as "" for lastTime and "-1" for
        // lastVol.
        if (mask == 0xffffff00.toInt()) {
            // All parameters are present.
            return TickInfo(
                symbol = symbol!!,
                lastTime = lastTime!!,
                lastPrice = lastPrice!!,
                lastVol = lastVol!!,
                lastAmount = lastAmount!!,
                updnRate = updnRate!!,
                updnPrice = updnPrice!!,
                updnSign = updnSign!!,
            )
        }
        // Signature is the eight String properties followed by the Int mask and the constructor
        // marker that Kotlin adds for default arguments.
        val localConstructor: Constructor<TickInfo> = this.constructorRef ?:
                TickInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
        // Missing fields are still passed as null here; the constructor ignores those slots
        // because their mask bits are set, and the final null fills the marker slot.
        return localConstructor.newInstance(
            symbol,
            lastTime,
            lastPrice,
            lastVol,
            lastAmount,
            updnRate,
            updnPrice,
            updnSign,
            mask,
            null,
        )
    }

    /**
     * A null value throws instead of producing JSON null, and fields holding defaults are still
     * written out, so output always carries all eight keys.
     */
    override fun toJson(writer: JsonWriter, value_: TickInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("lastTime")
        stringAdapter.toJson(writer, value_.lastTime)
        writer.name("lastPrice")
        stringAdapter.toJson(writer, value_.lastPrice)
        writer.name("lastVol")
        stringAdapter.toJson(writer, value_.lastVol)
        writer.name("lastAmount")
        stringAdapter.toJson(writer, value_.lastAmount)
        writer.name("updnRate")
        stringAdapter.toJson(writer, value_.updnRate)
        writer.name("updnPrice")
        stringAdapter.toJson(writer, value_.updnPrice)
        writer.name("updnSign")
        stringAdapter.toJson(writer, value_.updnSign)
        writer.endObject()
    }
}
