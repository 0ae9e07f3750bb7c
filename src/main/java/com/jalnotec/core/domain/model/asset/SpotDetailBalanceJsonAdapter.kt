/*
 * Converts between JSON objects and SpotDetailBalance, whose seven string properties match the
 * keys F01 through F07. fromJson reads keys in any order into locals and records in a bitmask
 * which keys appeared. When all seven were present it calls the ordinary constructor; otherwise it
 * calls a reflective defaults constructor, so absent keys take the class's default values. toJson
 * always writes all seven keys, and one string adapter handles every value in both directions.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotDetailBalanceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SpotDetailBalance>() {
    /**
     * selectName returns indexes in this order, so the when branches 0 to 6 and the mask bits 0x01
     * to 0x40 must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04",
            "F05", "F06", "F07")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "F01")

    @Volatile
    private var constructorRef: Constructor<SpotDetailBalance>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SpotDetailBalance)"

    override fun fromJson(reader: JsonReader): SpotDetailBalance {
        var f01: String? = null
        var f02: String? = null
        var f03: String? = null
        var f04: String? = null
        var f05: String? = null
        var f06: String? = null
        var f07: String? = null
        // Starts with all bits set, and each key that is read clears its own bit, so a set bit
        // among the low seven marks a property that was never supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, whereas a missing key only leaves its bit set and
                    // later falls back to a default. A repeated key overwrites the earlier value.
                    f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
                            reader)
                    mask0 = mask0 and (0xffffffff.toInt() xor 0x00000001)
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02",
                            reader)
                    mask0 = mask0 and (0xffffffff.toInt() xor 0x00000002)
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03",
                            reader)
                    mask0 = mask0 and (0xffffffff.toInt() xor 0x00000004)
                }
                3 -> {
                    f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04",
                            reader)
                    mask0 = mask0 and (0xffffffff.toInt() xor 0x00000008)
                }
                4 -> {
                    f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05",
                            reader)
                    mask0 = mask0 and (0xffffffff.toInt() xor 0x00000010)
                }
                5 -> {
                    f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06",
                            reader)
                    mask0 = mask0 and (0xffffffff.toInt() xor 0x00000020)
                }
                6 -> {
                    f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07",
                            reader)
                    mask0 = mask0 and (0xffffffff.toInt() xor 0x00000040)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all seven keys are read, only the upper 25 bits remain set. With only F01 and F03
        // present, the mask is 0xfffffffa, which leaves bits 0x02 and 0x08 to 0x40 set, so the
        // else branch runs.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SpotDetailBalance(
                      f01 = f01!!,
                      f02 = f02!!,
                      f03 = f03!!,
                      f04 = f04!!,
                      f05 = f05!!,
                      f06 = f06!!,
                      f07 = f07!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SpotDetailBalance> = this.constructorRef ?:
                    SpotDetailBalance::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor takes the mask after the seven values, followed by a null
            // marker. For each set bit it ignores the null passed in and uses that property's
            // default instead.
            localConstructor.newInstance(
                      f01,
                      f02,
                      f03,
                      f04,
                      f05,
                      f06,
                      f07,
                      mask0,
                      null
            )
        }
    }

    /**
     * Throws on null instead of writing JSON null, so nullable values need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SpotDetailBalance?) {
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
        writer.endObject()
    }
}
