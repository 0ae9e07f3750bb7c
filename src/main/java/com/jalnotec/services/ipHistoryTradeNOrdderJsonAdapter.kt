/*
 * Reads and writes ipHistoryTradeNOrdder as a JSON object through Moshi, in the same way as the
 * seven-field adapter but with five keys. fromJson matches names via options, stores values in
 * locals and clears one mask0 bit per key. The final mask picks either the direct constructor or a
 * cached reflective constructor that supplies defaults. toJson emits all five properties using the
 * shared stringAdapter.
 */
package com.jalnotec.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ```
 *{
 *  "F01": "STRING",
 *  "F02": "STRING",
 *  "F03": "STRING",
 *  "F04": "STRING",
 *  "F05": "STRING",
 * }
 * ```
 *
 * @see ipHistoryTradeNOrdder
 */
class ipHistoryTradeNOrdderJsonAdapter(moshi: Moshi) : JsonAdapter<ipHistoryTradeNOrdder>() {
    /**
     * selectName returns the index in this list, so 0 through 4 map to F01 through F05.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "F01", "F02", "F03", "F04", "F05"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "F01"
    )

    /**
     * Filled on the first input that lacks a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<ipHistoryTradeNOrdder>? = null

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ipHistoryTradeNOrdder").append(')')
    }

    override fun fromJson(reader: JsonReader): ipHistoryTradeNOrdder {
        var F01Optional: String? = null
        var F02Optional: String? = null
        var F03Optional: String? = null
        var F04Optional: String? = null
        var F05Optional: String? = null
        // All bits are set at the start; clearing the five low bits gives -32, because -1 minus
        // 0x1F is -32.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws rather than using the default, and a repeated
                    // key overwrites the earlier value.
                    F01Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "F01", "F01", reader
                        )
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    F02Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "F02", "F02", reader
                        )
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    F03Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F03", "F03", reader
                    )
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    F04Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F04", "F04", reader
                    )
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    F05Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F05", "F05", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }

            }
        }
        reader.endObject()

        return when (mask0) {
// mask0 starts at -1 and every field read clears its bit. If all five bits are
// cleared, every field has been read and validated as non-null, so the primary
// constructor can be called directly.
            -32 -> {
                // The casts make the locals usable as String; at -32 each one was assigned.
                F01Optional as String
                F02Optional as String
                F03Optional as String
                F04Optional as String
                F05Optional as String
                ipHistoryTradeNOrdder(
                    F01=F01Optional, F02=F02Optional, F03=F03Optional, F04=F04Optional, F05=F05Optional
                )
            }

            else -> {
                // At least one field is absent and must be replaced with its default value, so
// fall back to the constructor that takes the mask and applies the defaults.
                val localConstructor: Constructor<ipHistoryTradeNOrdder> =
                    this.constructorRef ?: ipHistoryTradeNOrdder::class.java.getDeclaredConstructor(
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
                // Example: input with only F05 leaves mask0 as -1 with 0x10 cleared, which is -17.
                // Bits 0x01 to 0x08 remain set, so F01 to F04 become "-1". The final null fills
                // the marker parameter.
                localConstructor.newInstance(
                    F01Optional, F02Optional, F03Optional, F04Optional, F05Optional, mask0,  /* DefaultConstructorMarker */null
                )
            }
        }
    }

    /**
     * Writes every property, so its output read back always reaches the -32 path; a null object
     * throws instead.
     */
    override fun toJson(writer: JsonWriter, value_: ipHistoryTradeNOrdder?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.F01)
        writer.name("F02")
        stringAdapter.toJson(writer, value_.F02)
        writer.name("F03")
        stringAdapter.toJson(writer, value_.F03)
        writer.name("F04")
        stringAdapter.toJson(writer, value_.F04)
        writer.name("F05")
        stringAdapter.toJson(writer, value_.F05)
        writer.endObject()
    }
}
