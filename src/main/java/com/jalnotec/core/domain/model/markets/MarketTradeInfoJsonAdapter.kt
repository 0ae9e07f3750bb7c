/*
 * Converts between JSON objects keyed F01 to F13 and MarketTradeInfo, reading and writing each
 * value as a string through one shared string adapter. fromJson records which keys it has read in
 * a bit mask. When every key is present, it calls the constructor directly. Otherwise it passes
 * the mask to a defaults constructor that is looked up by reflection and cached in constructorRef.
 * toJson writes the thirteen keys in a fixed order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class MarketTradeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketTradeInfo>() {

    @Volatile
    private var constructorRef: Constructor<MarketTradeInfo>? = null

    /**
     * selectName returns a matched key's position in this list, so this order must match the
     * branch numbers 0 to 12 in fromJson; moving a key would send its value into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "F01",
       "F02",
       "F03",
       "F04",
       "F05",
       "F06",
       "F07",
       "F08",
       "F09",
       "F10",
       "F11",
       "F12",
       "F13"
    )

    /**
     * One String adapter is shared by all thirteen fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "F01"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MarketTradeInfo)"

    /**
     * A known key holding JSON null fails the read, because each branch throws instead of storing
     * it, while an absent key is left to the constructor's defaults.
     */
    override fun fromJson(reader: JsonReader): MarketTradeInfo {
        reader.beginObject()
        // One bit per field; a cleared bit means the field was read from the JSON
        var mask0 = -1
        // Each local stays null until its key is read, and a null left here only reaches the
        // defaults constructor, whose set mask bit makes it use the parameter default instead.
        var f01: String? = null
        var f02: String? = null
        var f03: String? = null
        var f04: String? = null
        var f05: String? = null
        var f06: String? = null
        var f07: String? = null
        var f08: String? = null
        var f09: String? = null
        var f10: String? = null
        var f11: String? = null
        var f12: String? = null
        var f13: String? = null

        // If a key repeats, the later value overwrites the earlier one and its bit simply stays
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so extra keys
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
                    // Clearing bit 0 marks F01 as read, and each branch below clears the next bit,
                    // up to bit 12 for F13.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    f10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F10", "F10", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    f11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F11", "F11", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    f12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F12", "F12", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    f13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F13", "F13", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
            }
        }

        reader.endObject()
        // All thirteen fields present: call the primary constructor directly
        if (mask0 == 0xffffe000.toInt()) {
            // The mask equals 0xffffe000 only when bits 0 to 12 are all cleared, so every cast
            // below sees a value; if only F02 were missing the mask would be 0xffffe002 and
            // control would skip to the reflective path.
            return MarketTradeInfo(
                f01 = f01 as String,
                f02 = f02 as String,
                f03 = f03 as String,
                f04 = f04 as String,
                f05 = f05 as String,
                f06 = f06 as String,
                f07 = f07 as String,
                f08 = f08 as String,
                f09 = f09 as String,
                f10 = f10 as String,
                f11 = f11 as String,
                f12 = f12 as String,
                f13 = f13 as String
            )
        }

        // Some fields missing: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<MarketTradeInfo> = this.constructorRef
            ?: MarketTradeInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments mirror the looked-up parameter types: thirteen strings, the mask as an int,
        // and null for the marker parameter.
        return localConstructor.newInstance(
            f01,
            f02,
            f03,
            f04,
            f05,
            f06,
            f07,
            f08,
            f09,
            f10,
            f11,
            f12,
            f13,
            mask0,
            null
        )
    }

    /**
     * Every property is written even when it equals a default, so the output always carries all
     * thirteen keys.
     */
    override fun toJson(writer: JsonWriter, value_: MarketTradeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)
        writer.name("F02")
        stringAdapter.toJson(writer, value_.f02)
        writer.name("F03")
        stringAdapter.toJson(writer, value_.f03)
        writer.name("F04")
        stringAdapter.toJson(writer, value_.f04)
        writer.name("F05")
        stringAdapter.toJson(writer, value_.f05)
        writer.name("F06")
        stringAdapter.toJson(writer, value_.f06)
        writer.name("F07")
        stringAdapter.toJson(writer, value_.f07)
        writer.name("F08")
        stringAdapter.toJson(writer, value_.f08)
        writer.name("F09")
        stringAdapter.toJson(writer, value_.f09)
        writer.name("F10")
        stringAdapter.toJson(writer, value_.f10)
        writer.name("F11")
        stringAdapter.toJson(writer, value_.f11)
        writer.name("F12")
        stringAdapter.toJson(writer, value_.f12)
        writer.name("F13")
        stringAdapter.toJson(writer, value_.f13)
        writer.endObject()
    }
}
