/*
 * Converts FuturesDetailBalance to and from a JSON object whose thirteen string members are keyed
 * F01 to F13. fromJson reads members in any order, skips unknown names and rejects explicit nulls,
 * and it records in a bit mask which keys appeared. When every key appeared, it calls the primary
 * constructor. Otherwise it passes the values and the mask to the defaults constructor, which it
 * looks up by reflection once and then caches. toJson writes all thirteen keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesDetailBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuturesDetailBalance>() {
    /**
     * The order of keys here fixes the indices that selectName returns: F01 maps to 0 and F13 to
     * 12. The when branches and the mask bits both rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04",
        "F05", "F06", "F07", "F08", "F09", "F10", "F11", "F12", "F13")

    /**
     * One String adapter serves all thirteen members. A read can yield null for a JSON null, and
     * the branches below reject that. The name passed here only feeds error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "F01")

    /**
     * This holds the handle to the defaults constructor once it has been looked up. It is volatile
     * so a value stored on one thread is seen on others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuturesDetailBalance>? = null

    /**
     * The result, GeneratedJsonAdapter(FuturesDetailBalance), is 21 + 20 + 1 = 42 characters,
     * which matches the buffer capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FuturesDetailBalance").append(')')
    }

    override fun fromJson(reader: JsonReader): FuturesDetailBalance {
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
        // All 32 bits start set, and each branch clears bit i for the key at index i, so any bit
        // still set afterwards marks a key that was absent. A repeated key overwrites the earlier
        // value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 case covers any name that is not in options.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    f01 = this.stringAdapter.fromJson(reader)
                    // A JSON null throws with the member name and the reader path instead of
                    // leaving f01 null, so only keys that are missing stay null.
                    if (f01 == null) {
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }

                    // 0xfffffffe clears bit 0, and the masks below clear bits 1 through 12 in
                    // turn; for example, 0xffffffef clears bit 4 for F05.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    f02 = this.stringAdapter.fromJson(reader)
                    if (f02 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    f03 = this.stringAdapter.fromJson(reader)
                    if (f03 == null) {
                        throw Util.unexpectedNull("F03", "F03", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    f04 = this.stringAdapter.fromJson(reader)
                    if (f04 == null) {
                        throw Util.unexpectedNull("F04", "F04", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    f05 = this.stringAdapter.fromJson(reader)
                    if (f05 == null) {
                        throw Util.unexpectedNull("F05", "F05", reader)
                    }

                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    f06 = this.stringAdapter.fromJson(reader)
                    if (f06 == null) {
                        throw Util.unexpectedNull("F06", "F06", reader)
                    }

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    f07 = this.stringAdapter.fromJson(reader)
                    if (f07 == null) {
                        throw Util.unexpectedNull("F07", "F07", reader)
                    }

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    f08 = this.stringAdapter.fromJson(reader)
                    if (f08 == null) {
                        throw Util.unexpectedNull("F08", "F08", reader)
                    }

                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    f09 = this.stringAdapter.fromJson(reader)
                    if (f09 == null) {
                        throw Util.unexpectedNull("F09", "F09", reader)
                    }

                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    f10 = this.stringAdapter.fromJson(reader)
                    if (f10 == null) {
                        throw Util.unexpectedNull("F10", "F10", reader)
                    }

                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    f11 = this.stringAdapter.fromJson(reader)
                    if (f11 == null) {
                        throw Util.unexpectedNull("F11", "F11", reader)
                    }

                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    f12 = this.stringAdapter.fromJson(reader)
                    if (f12 == null) {
                        throw Util.unexpectedNull("F12", "F12", reader)
                    }

                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    f13 = this.stringAdapter.fromJson(reader)
                    if (f13 == null) {
                        throw Util.unexpectedNull("F13", "F13", reader)
                    }

                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 has exactly the low 13 bits cleared, so this holds only when all thirteen
        // keys were read, and the !! operators below cannot fail.
        if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FuturesDetailBalance(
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
                f13 = f13!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FuturesDetailBalance> =
                this.constructorRef ?:
                        FuturesDetailBalance::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the signature looked up above: the thirteen values with null
            // for each absent key, then the mask, whose set bits tell the constructor which
            // parameters take defaults, then null for the marker slot. For example, input that
            // lacks only F01 gives the mask 0xffffe001.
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
    }

    override fun toJson(writer: JsonWriter, value: FuturesDetailBalance?) {
        // Writing a null value is left to a nullSafe wrapper, so here a null value is an error.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is written without condition, so the output always carries all thirteen
        // keys in F01 to F13 order, whichever keys the source JSON had.
        writer.beginObject()
        writer.name("F01")
        this.stringAdapter.toJson(writer, value.f01)
        writer.name("F02")
        this.stringAdapter.toJson(writer, value.f02)
        writer.name("F03")
        this.stringAdapter.toJson(writer, value.f03)
        writer.name("F04")
        this.stringAdapter.toJson(writer, value.f04)
        writer.name("F05")
        this.stringAdapter.toJson(writer, value.f05)
        writer.name("F06")
        this.stringAdapter.toJson(writer, value.f06)
        writer.name("F07")
        this.stringAdapter.toJson(writer, value.f07)
        writer.name("F08")
        this.stringAdapter.toJson(writer, value.f08)
        writer.name("F09")
        this.stringAdapter.toJson(writer, value.f09)
        writer.name("F10")
        this.stringAdapter.toJson(writer, value.f10)
        writer.name("F11")
        this.stringAdapter.toJson(writer, value.f11)
        writer.name("F12")
        this.stringAdapter.toJson(writer, value.f12)
        writer.name("F13")
        this.stringAdapter.toJson(writer, value.f13)
        writer.endObject()
    }
}
