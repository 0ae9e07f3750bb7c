/*
 * Converts SellAbleQuantityModel to and from JSON with Moshi, mapping keys F01 to F04 onto f01 to
 * f04. fromJson reads each known key with one shared String adapter, throws on a JSON null, and
 * records in mask which keys it saw; toJson writes all four keys in order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellAbleQuantityModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SellAbleQuantityModel>() {
    /**
     * This order sets the selectName indexes 0 to 3, and through them mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "F01")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SellAbleQuantityModel)") }

    override fun fromJson(reader: JsonReader): SellAbleQuantityModel {
        reader.beginObject()

        var F01: String? = null
        var F02: String? = null
        var F03: String? = null
        var F04: String? = null

        // Starts with all bits set; reading a key clears bit 1 shl index, so any bit left set
        // marks an absent key.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                    if (F01 == null) {
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    F02 = stringAdapter.fromJson(reader)
                    if (F02 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    F03 = stringAdapter.fromJson(reader)
                    if (F03 == null) {
                        throw Util.unexpectedNull("F03", "F03", reader)
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    F04 = stringAdapter.fromJson(reader)
                    if (F04 == null) {
                        throw Util.unexpectedNull("F04", "F04", reader)
                    }
                    mask = mask and 8.inv()
                }

                -1 -> reader.apply {
                    // Unknown key: its name and value are discarded.
                    skipName()
                    skipValue()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were seen.
        return if (mask == -16) {
            SellAbleQuantityModel(
                f01 = F01!!,
                f02 = F02!!,
                f03 = F03!!,
                f04 = F04!!
            )
        } else {
            // For example, JSON with only F01 and F03 leaves mask = -1 and ~1 and ~4 = -6. Bits 1
            // and 3 stay set, so this default-argument constructor gives f02 and f04 the default
            // empty string and ignores the null F02 and F04 passed in.
            val localConstructor = constructorRef
                ?: SellAbleQuantityModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(F01, F02, F03, F04, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SellAbleQuantityModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)
        writer.name("F02")
        stringAdapter.toJson(writer, value_.f02)
        writer.name("F03")
        stringAdapter.toJson(writer, value_.f03)
        writer.name("F04")
        stringAdapter.toJson(writer, value_.f04)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<SellAbleQuantityModel>? = null
}
