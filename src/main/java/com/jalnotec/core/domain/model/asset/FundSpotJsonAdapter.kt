/*
 * Reads and writes FundSpot as a JSON object with the string members F01, F02 and F03, sharing one
 * Moshi string adapter among all three. fromJson clears one mask bit per key it reads. If all
 * three keys were read, it calls the constructor directly; otherwise it uses a cached reflective
 * constructor that fills the absent fields with FundSpot's empty-string defaults.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class FundSpotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FundSpot>() {
    /**
     * The index order F01, F02, F03 matches branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "F01",
                    "F02",
                    "F03",
            )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    "F01",
            )

    @Volatile
    private var constructorRef: Constructor<FundSpot>? = null

    /**
     * The capacity of 30 is 21 for the prefix, 8 for FundSpot and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("FundSpot").append(')')
    }

    override fun fromJson(reader: JsonReader): FundSpot {
        var f01: String? = null
        var f02: String? = null
        var f03: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    f01 = stringAdapter.fromJson(reader)
                    if (f01 == null) {
                        // An explicit null is an error even though F01 has a default; only a
                        // missing key falls back to that default.
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader)
                    if (f02 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader)
                    if (f03 == null) {
                        throw Util.unexpectedNull("F03", "F03", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. For example, JSON holding only F02 leaves
        // the mask at 0xfffffffd, so f01 and f03 reach the defaults constructor as null and are
        // replaced with empty strings.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FundSpot(
                f01 = f01 as String,
                f02 = f02 as String,
                f03 = f03 as String,
            )
        } else {
            // The lookup signature is the three strings plus the Int mask and the marker type,
            // matching Kotlin's synthetic constructor for default parameters.
            val localConstructor: Constructor<FundSpot> =
                this.constructorRef ?:
                    FundSpot::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                f01,
                f02,
                f03,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FundSpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, so an empty string is written out rather than
        // left out.
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)
        writer.name("F02")
        stringAdapter.toJson(writer, value_.f02)
        writer.name("F03")
        stringAdapter.toJson(writer, value_.f03)
        writer.endObject()
    }
}
