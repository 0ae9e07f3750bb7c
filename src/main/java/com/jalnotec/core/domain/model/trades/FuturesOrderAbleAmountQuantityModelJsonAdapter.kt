/*
 * Converts a JSON object with the ten string keys F01 to F10 into a
 * FuturesOrderAbleAmountQuantityModel and back, using Moshi. fromJson reads the keys in any order
 * and records which ones arrived in a bit mask. If every key arrived, it calls the constructor
 * directly; otherwise it calls a reflected constructor that takes the mask, so absent parameters
 * receive their defaults. toJson writes all ten keys in the order F01 to F10. The reflected
 * constructor is looked up once and cached in a field shared across calls.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesOrderAbleAmountQuantityModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuturesOrderAbleAmountQuantityModel>() {
    @Volatile
    private var constructorRef: Constructor<FuturesOrderAbleAmountQuantityModel>? = null
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * match the when branches 0 to 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05", "F06",
        "F07", "F08", "F09", "F10")
    /**
     * One String adapter is shared by all ten fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "F01")
    public override fun toString(): String = "GeneratedJsonAdapter(FuturesOrderAbleAmountQuantityModel)"

    public override fun fromJson(reader: JsonReader): FuturesOrderAbleAmountQuantityModel {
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
        // Starts with all 32 bits set, and each key that is read clears its own bit: bit 0 for F01
        // through bit 9 for F10. A bit that is still set means that key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key holding JSON null throws instead of falling back to a default. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04",
                        reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05",
                        reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06",
                        reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07",
                        reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08",
                        reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09",
                        reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    f10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F10", "F10",
                        reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only its low ten bits clear, so this matches only when all ten keys were
        // read. Example: if F01 and F03 are missing, bits 0 and 2 stay set, mask0 is 0xfffffc05,
        // and the reflected path runs.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FuturesOrderAbleAmountQuantityModel(
                f01 = f01 as String,
                f02 = f02 as String,
                f03 = f03 as String,
                f04 = f04 as String,
                f05 = f05 as String,
                f06 = f06 as String,
                f07 = f07 as String,
                f08 = f08 as String,
                f09 = f09 as String,
                f10 = f10 as String
            )
        }
        // Looks up the constructor that takes the ten strings, an int mask and
        // Util.DEFAULT_CONSTRUCTOR_MARKER, which is the shape Kotlin gives to constructors with
        // default arguments, and caches it in constructorRef.
        val localConstructor: Constructor<FuturesOrderAbleAmountQuantityModel> = this.constructorRef ?:
        FuturesOrderAbleAmountQuantityModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Absent fields are passed as null. The bits still set in mask0 tell the constructor to
        // use the declared defaults for those parameters, and the trailing null fills the marker
        // slot.
        return localConstructor.newInstance(f01, f02, f03, f04, f05, f06, f07, f08, f09, f10,
                mask0, null)
    }

    /**
     * A null value throws rather than writing JSON null; wrapping the adapter with nullSafe()
     * handles nullable values before this method is reached.
     */
    public override fun toJson(writer: JsonWriter, value_: FuturesOrderAbleAmountQuantityModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order F01 to F10, no matter what order they were read in.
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
        writer.endObject()
    }
}
