/*
 * Moves OverviewDetailBalance between JSON and objects with Moshi, mapping keys F01 to F05 onto
 * properties f01 to f05. Reading tracks present keys in a mask and picks the direct constructor
 * when all five appear. Otherwise it picks the reflective constructor that fills the data class's
 * empty-string defaults. Writing always emits all five keys in order, and only the cached
 * constructor persists across calls.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverviewDetailBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<OverviewDetailBalance>() {

    /**
     * Position in this list is the selectName result; entry n pairs with mask bit 1 shl n.
     */
    private val options = JsonReader.Options.of(
        "F01",
        "F02",
        "F03",
        "F04",
        "F05"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "F01")

    @Volatile
    private var constructorRef: Constructor<OverviewDetailBalance>? = null

    override fun fromJson(reader: JsonReader): OverviewDetailBalance {
        // These start null, so an absent key reaches the default constructor as null and is
        // replaced there by the empty-string default.
        var F01: String? = null
        var F02: String? = null
        var F03: String? = null
        var F04: String? = null
        var F05: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Every key here turns an explicit JSON null into the JsonDataException from
                    // unexpectedNull rather than using the default.
                    F01 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("F01", "F01", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    F02 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("F02", "F02", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    F03 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("F03", "F03", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    F04 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("F04", "F04", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    F05 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("F05", "F05", reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown keys and their values are discarded, so extra fields in the payload
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all five bits leaves 0xFFFFFFE0, which is what makes the !! assertions below
        // hold. Example: with only F01 and F05 present the mask is -1 and ~1 and ~16 = 0xFFFFFFEE,
        // so F02 to F04 come from their defaults.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            OverviewDetailBalance(
                f01 = F01!!,
                f02 = F02!!,
                f03 = F03!!,
                f04 = F04!!,
                f05 = F05!!,
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: five Strings, the
            // int mask, then the marker type; a mismatch fails getDeclaredConstructor at runtime.
            val constructor = constructorRef ?: OverviewDetailBalance::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // of the five arguments to replace with defaults.
            constructor.newInstance(
                F01,
                F02,
                F03,
                F04,
                F05,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverviewDetailBalance?) {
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
        writer.endObject()
    }

    /**
     * 43 is 21 prefix characters, plus 21 for OverviewDetailBalance, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OverviewDetailBalance").append(')')
    }
}
