/*
 * Converts a JSON object with the keys F01 to F10 to and from FavoriteMarketModel with Moshi.
 * fromJson matches each key against a fixed option table, stores its string and clears that key's
 * bit in an Int mask. If all ten keys were seen, it calls the plain constructor. If any is
 * missing, it looks up a constructor that takes the mask and substitutes the model's "-1" default
 * for each unset bit, and it caches that constructor in a volatile field. toJson always writes all
 * ten keys, so a read followed by a write fills in any missing key with "-1".
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteMarketModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteMarketModel>() {
    /**
     * selectName returns a name's position in this table, and the when branches in fromJson are
     * numbered to match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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
        )

    /**
     * One String adapter is used for all ten fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "F01",
        )

    @Volatile
    private var constructorRef: Constructor<FavoriteMarketModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteMarketModel)"

    override fun fromJson(reader: JsonReader): FavoriteMarketModel {
        var F01: String? = null
        var F02: String? = null
        var F03: String? = null
        var F04: String? = null
        var F05: String? = null
        var F06: String? = null
        var F07: String? = null
        var F08: String? = null
        var F09: String? = null
        var F10: String? = null
        // -1 sets every bit; bits 0 to 9 track F01 to F10, and each is cleared only after a
        // non-null string for that key is stored.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are ignored: the name and its entire value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for any of the ten keys is rejected with an exception naming that
                    // key rather than being stored or defaulted; a repeated key keeps the last
                    // value.
                    F01 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F01", "F01", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    F02 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F02", "F02", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    F03 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F03", "F03", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    F04 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F04", "F04", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    F05 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F05", "F05", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    F06 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F06", "F06", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    F07 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F07", "F07", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    F08 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F08", "F08", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    F09 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F09", "F09", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    F10 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("F10", "F10", reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 9 leaves 0xFFFFFC00. For example, input with only F01 and F03 leaves
        // mask 0xFFFFFFFA, which fails this test. The reflective constructor then receives null
        // for F02 and F04 to F10 and replaces each with "-1" because its bit is set.
        if (mask == 0xFFFFFC00.toInt()) {
            // All parameters are present, use the primary constructor
            return FavoriteMarketModel(
                F01 as String,
                F02 as String,
                F03 as String,
                F04 as String,
                F05 as String,
                F06 as String,
                F07 as String,
                F08 as String,
                F09 as String,
                F10 as String,
            )
        } else {
            // Some parameters are absent, use the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef ?:
                    FavoriteMarketModel::class.java
                        .getDeclaredConstructor(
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
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // Arguments follow the lookup: the ten strings in key order, the mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                F01,
                F02,
                F03,
                F04,
                F05,
                F06,
                F07,
                F08,
                F09,
                F10,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: FavoriteMarketModel?,
    ) {
        // Only non-null values are accepted; a null value throws before anything is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same F01 to F10 order as the option table.
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(
            writer,
            value.f01,
        )
        writer.name("F02")
        stringAdapter.toJson(
            writer,
            value.f02,
        )
        writer.name("F03")
        stringAdapter.toJson(
            writer,
            value.f03,
        )
        writer.name("F04")
        stringAdapter.toJson(
            writer,
            value.f04,
        )
        writer.name("F05")
        stringAdapter.toJson(
            writer,
            value.f05,
        )
        writer.name("F06")
        stringAdapter.toJson(
            writer,
            value.f06,
        )
        writer.name("F07")
        stringAdapter.toJson(
            writer,
            value.f07,
        )
        writer.name("F08")
        stringAdapter.toJson(
            writer,
            value.f08,
        )
        writer.name("F09")
        stringAdapter.toJson(
            writer,
            value.f09,
        )
        writer.name("F10")
        stringAdapter.toJson(
            writer,
            value.f10,
        )
        writer.endObject()
    }
}
