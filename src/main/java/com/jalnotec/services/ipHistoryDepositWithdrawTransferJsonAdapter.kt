/*
 * Converts JSON objects to and from ipHistoryDepositWithdrawTransfer with Moshi. fromJson reads
 * keys through the options table, stores each string in a local and clears that key's bit in
 * mask0. The mask then chooses between the plain constructor and a cached reflective one that
 * fills in defaults. toJson writes every property back under its key. Both directions use the
 * single stringAdapter, and constructorRef is the only state kept between calls.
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
 * {
 *   "F01": "STRING",
 *   "F02": "STRING",
 *   "F03": "STRING",
 *   "F04": "STRING",
 *   "F05": "STRING",
 *   "F06": "STRING",
 *   "F07": "STRING",
 * }
 * ```
 *
 * @see ipHistoryDepositWithdrawTransfer
 */
class ipHistoryDepositWithdrawTransferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ipHistoryDepositWithdrawTransfer>() {
    /**
     * Order matters here: selectName returns the position in this list, so index 0 is F01 and
     * index 6 is F07, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "F01",
        "F02",
        "F03",
        "F04",
        "F05",
        "F06",
        "F07"
    )

    /**
     * One String adapter with no qualifier annotations, reused for reading and writing all seven
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "F01"
    )

    @Volatile
    private var constructorRef: Constructor<ipHistoryDepositWithdrawTransfer>? = null

    /**
     * Capacity 54 is the exact length: 21 characters for the prefix, 32 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ipHistoryDepositWithdrawTransfer").append(')')
    }

    override fun fromJson(reader: JsonReader): ipHistoryDepositWithdrawTransfer {
        var F01Optional: String? = null
        var F02Optional: String? = null
        var F03Optional: String? = null
        var F04Optional: String? = null
        var F05Optional: String? = null
        var F06Optional: String? = null
        var F07Optional: String? = null
        // Every bit starts set, meaning no field has been seen yet; a low bit that is still set
        // later tells the defaults constructor to use that parameter's default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed, name and value alike, so the loop can move
                    // on to the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key throws instead of falling back to the default,
                    // and a key given twice keeps its last value.
                    F01Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F01",
                        "F01",
                        reader
                    )
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    F02Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F02",
                        "F02",
                        reader
                    )
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    F03Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F03",
                        "F03",
                        reader
                    )
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    F04Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F04",
                        "F04",
                        reader
                    )
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    F05Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F05",
                        "F05",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    F06Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F06",
                        "F06",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    F07Optional = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "F07",
                        "F07",
                        reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        // Closes the object opened above; a missing key is never reported as an error, it only
        // leaves its bit set in mask0.
        reader.endObject()
        return when (mask0) {
            // mask0 starts at -1 and every field read clears its bit. If all seven bits are
            // cleared, every field has been read and validated as non-null, so the primary
            // constructor can be called directly.
            -128 -> {
                // These casts let Kotlin treat the locals as String; reaching -128 means each one
                // was assigned a non-null value.
                F01Optional as String
                F02Optional as String
                F03Optional as String
                F04Optional as String
                F05Optional as String
                F06Optional as String
                F07Optional as String
                ipHistoryDepositWithdrawTransfer(
                    F01=F01Optional,
                    F02=F02Optional,
                    F03=F03Optional,
                    F04=F04Optional,
                    F05=F05Optional,
                    F06=F06Optional,
                    F07=F07Optional
                )
            }
            else -> {
                // At least one field is absent and must be replaced with its default value, so
                // fall back to the constructor that takes the mask and applies the defaults.
                val localConstructor: Constructor<ipHistoryDepositWithdrawTransfer> =
                    this.constructorRef
                        ?: ipHistoryDepositWithdrawTransfer::class.java.getDeclaredConstructor(
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            kotlin.Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
                // Example: if only F01 and F03 were present, mask0 is -1 with bits 0x01 and 0x04
                // cleared, which is -6. Bits 0x02, 0x08, 0x10, 0x20 and 0x40 stay set, so F02 and
                // F04 to F07 get their default "-1" and their null locals are ignored. The
                // trailing null fills the marker parameter.
                localConstructor.newInstance(
                    F01Optional,
                    F02Optional,
                    F03Optional,
                    F04Optional,
                    F05Optional,
                    F06Optional,
                    F07Optional,
                    mask0,
                    /* DefaultConstructorMarker */null
                )
            }
        }
    }

    /**
     * Always writes all seven keys in the order F01 to F07, so reading the output back takes the
     * -128 path.
     */
    override fun toJson(writer: JsonWriter, value_: ipHistoryDepositWithdrawTransfer?) {
        // A null object is rejected here; wrapping with nullSafe() is what lets nulls be written
        // as JSON null.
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
        writer.name("F06")
        stringAdapter.toJson(writer, value_.F06)
        writer.name("F07")
        stringAdapter.toJson(writer, value_.F07)
        writer.endObject()
    }
}
