/*
 * Converts HistorySpotOrder to and from a JSON object with keys F01 to F16, reading and writing
 * every field through one shared String adapter. fromJson walks the object, stores each known
 * key's value and clears that key's bit in a mask, skipping keys it does not know. When all
 * sixteen keys arrive it calls the primary constructor directly. Otherwise it looks up and caches
 * the Kotlin default-argument constructor, passing the mask so missing fields take their
 * empty-string defaults. toJson always writes all sixteen fields in key order.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HistorySpotOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistorySpotOrder>() {
    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches below and the mask bits, where index i clears bit 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02",
            "F03", "F04", "F05", "F06", "F07", "F08", "F09", "F10", "F11", "F12", "F13", "F14", "F15",
            "F16")

    /**
     * A single String adapter is shared by all sixteen fields, since every field has the same
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "F01")

    @Volatile
    private var constructorRef: Constructor<HistorySpotOrder>? = null

    /**
     * Fixed label for debugging output; 38 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("HistorySpotOrder").append(')') }

    /**
     * Reads one JSON object. A field whose JSON value is null throws through Util.unexpectedNull
     * with the key and reader path, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): HistorySpotOrder {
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
        var f14: String? = null
        var f15: String? = null
        var f16: String? = null
        // Starts with all 32 bits set, and each field that is present clears its own bit in the
        // low 16. For example, if only F01 and F03 are present, -1 and ~1 and ~4 gives 0xFFFFFFFA,
        // which leaves bits 1 and 3 to 15 set so those fields take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name; skipping only
                    // the name would leave its value unread.
                    reader.skipValue()
                }
                0 -> {
                    f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01",
                            "F01", reader)
                    // 1.inv() clears bit 0 to mark F01 as supplied, and the branches below clear
                    // bits 1 to 15 for F02 to F16 in the same way.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02",
                            "F02", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03",
                            "F03", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04",
                            "F04", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05",
                            "F05", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06",
                            "F06", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07",
                            "F07", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08",
                            "F08", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09",
                            "F09", reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    f10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F10",
                            "F10", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    f11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F11",
                            "F11", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    f12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F12",
                            "F12", reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    f13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F13",
                            "F13", reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    f14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F14",
                            "F14", reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    f15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F15",
                            "F15", reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    f16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F16",
                            "F16", reader)
                    mask0 = mask0 and (32768.inv())
                }
            }
        }
        reader.endObject()
        // Once all sixteen low bits are cleared, only the upper 16 remain and the mask equals
        // 0xFFFF0000. Every local has then been assigned a non-null value, so the !! casts cannot
        // throw, and this path needs no reflection.
        if (mask0 == 0xffff0000.toInt()) {
            // All parameters were provided, call the primary constructor directly.
            return HistorySpotOrder(
                f01 = f01!!,
                f02 = f02!!,
                f03 = f03!!,
                f04 = f04!!,
                f05 = f05!!,
                f06 = f06!!,
                f07 = f07!!,
                f08 = f08!!,
                f09 = f09!!,
                f10 = f10!!,
                f11 = f11!!,
                f12 = f12!!,
                f13 = f13!!,
                f14 = f14!!,
                f15 = f15!!,
                f16 = f16!!
            )
        }

        // Kotlin's default-argument constructor takes the sixteen strings, then an Int mask and a
        // DefaultConstructorMarker. Each set bit in the mask makes the matching parameter use its
        // default, so the nulls passed for absent fields are ignored.
        val localConstructor: Constructor<HistorySpotOrder> = this.constructorRef ?:
                HistorySpotOrder::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // The DefaultConstructorMarker slot is passed null; it only serves to tell this
        // constructor's signature apart from the primary one.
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
            f14,
            f15,
            f16,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every field, even an empty string, in F01 to F16 order. A null value throws
     * NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HistorySpotOrder?) {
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

        writer.name("F14")
        stringAdapter.toJson(writer, value_.f14)

        writer.name("F15")
        stringAdapter.toJson(writer, value_.f15)

        writer.name("F16")
        stringAdapter.toJson(writer, value_.f16)

        // Closes the object opened by beginObject, since the writer needs each begin paired with
        // an end.
        writer.endObject()
    }
}
