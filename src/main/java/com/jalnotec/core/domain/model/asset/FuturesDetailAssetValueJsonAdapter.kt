/*
 * Converts FuturesDetailAssetValue to and from a JSON object keyed F01 through F09, using one
 * shared Moshi String adapter for every field. fromJson accepts the keys in any order, rejects
 * explicit JSON nulls, ignores unknown keys and records in a bitmask which keys it saw. When all
 * nine arrive it calls the primary constructor directly; otherwise it calls the class's
 * defaults-aware constructor through reflection and caches that lookup in a volatile field. toJson
 * always writes all nine keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class FuturesDetailAssetValueJsonAdapter(moshi: Moshi) : JsonAdapter<FuturesDetailAssetValue?>() {

    /**
     * Option indexes 0 to 8 map to F01 to F09 in order, and each index chooses both the branch and
     * the mask bit below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01","F02","F03","F04","F05","F06","F07","F08","F09")

    /**
     * A single String adapter serves all nine properties, since each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "F01")

    /**
     * Filled lazily with the reflective constructor on the first read that lacks a key; volatile
     * so that a lookup made on one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<FuturesDetailAssetValue?>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FuturesDetailAssetValue" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FuturesDetailAssetValue? {
        // The field is read once, so the null check and the later use see the same value.
        var localConstructorRef = constructorRef
        var F01: String? = null
        var F02: String? = null
        var F03: String? = null
        var F04: String? = null
        var F05: String? = null
        var F06: String? = null
        var F07: String? = null
        var F08: String? = null
        var F09: String? = null
        // Each bit still set marks a property absent from the JSON, left to its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                    if (F01 == null) {
                        throw Util.unexpectedNull(
                            "F01", "F01", reader
                        )
                    }
                    // Clearing bit 0 records that F01 was read; F02 clears bit 1 (value 2), and so
                    // on up to bit 8 (256) for F09.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    F02 = stringAdapter.fromJson(reader)
                    if (F02 == null) {
                        throw Util.unexpectedNull(
                            "F02", "F02", reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    F03 = stringAdapter.fromJson(reader)
                    if (F03 == null) {
                        throw Util.unexpectedNull(
                            "F03", "F03", reader
                        )
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    F04 = stringAdapter.fromJson(reader)
                    if (F04 == null) {
                        throw Util.unexpectedNull(
                            "F04", "F04", reader
                        )
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    F05 = stringAdapter.fromJson(reader)
                    if (F05 == null) {
                        throw Util.unexpectedNull(
                            "F05", "F05", reader
                        )
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    F06 = stringAdapter.fromJson(reader)
                    if (F06 == null) {
                        throw Util.unexpectedNull(
                            "F06", "F06", reader
                        )
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    F07 = stringAdapter.fromJson(reader)
                    if (F07 == null) {
                        throw Util.unexpectedNull(
                            "F07", "F07", reader
                        )
                    }
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    F08 = stringAdapter.fromJson(reader)
                    if (F08 == null) {
                        throw Util.unexpectedNull(
                            "F08", "F08", reader
                        )
                    }
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    F09 = stringAdapter.fromJson(reader)
                    if (F09 == null) {
                        throw Util.unexpectedNull(
                            "F09", "F09", reader
                        )
                    }
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // An unknown key is skipped with its value, so extra fields in the payload
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low nine bits cleared is -512, which means every key was present and all
        // nine locals hold non-null strings.
        return if (mask0 == -512) {
            FuturesDetailAssetValue(
                F01!!,
                F02!!,
                F03!!,
                F04!!,
                F05!!,
                F06!!,
                F07!!,
                F08!!,
                F09!!
            )
        } else {
            // The lookup adds an Int mask parameter and a marker type after the nine strings; two
            // threads may each perform it, and whichever stores last is kept.
            val localConstructor: Constructor<FuturesDetailAssetValue?> = localConstructorRef ?: FuturesDetailAssetValue::class.java.getDeclaredConstructor(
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
            ).also { constructorRef = it }
            // For each parameter whose mask bit is still set, the constructor ignores the null
            // passed and uses the default empty string. Example: JSON with only F01 and F03 leaves
            // mask0 = -6 (bits 0 and 2 cleared), so F02 and F04 to F09 become empty.
            localConstructor.newInstance(
                F01,
                F02,
                F03,
                F04,
                F05,
                F06,
                F07,
                F08,
                F09,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: FuturesDetailAssetValue?) {
        // A null value is rejected here; a caller that wants null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, including empty defaults, so a round trip keeps all nine fields.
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
        writer.endObject()
    }
}
