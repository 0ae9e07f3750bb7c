/*
 * Converts BankModel to and from a JSON object for Moshi. fromJson walks the object once, storing
 * matched strings in locals and clearing one mask bit per field. The final mask picks either the
 * plain constructor or a reflective defaults constructor cached in constructorRef. toJson writes
 * the same five keys in fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BankModelJsonAdapter(moshi: Moshi) : JsonAdapter<BankModel>() {

    /**
     * selectName returns indices in this order, so 0 is F01 and 4 is F05; reordering these names
     * would mismatch the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "F01")
    /**
     * Set on the first object with a missing key; a race on first use at worst looks it up twice.
     */
    @Volatile private var constructorRef: Constructor<BankModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BankModel)".let { it }

    override fun fromJson(reader: JsonReader): BankModel? {
        var f01: String? = null
        var f02: String? = null
        var f03: String? = null
        var f04: String? = null
        var f05: String? = null
        // Each cleared bit marks a field read from JSON; set bits are filled with defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for a present key throws instead of taking the default; each
                // constant clears only that field's bit, bit 0 for F01 up to bit 4 for F05.
                0 -> { f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader); mask = mask and (0xfffffffe.toInt()) }
                1 -> { f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader); mask = mask and (0xfffffffd.toInt()) }
                2 -> { f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader); mask = mask and (0xfffffffb.toInt()) }
                3 -> { f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader); mask = mask and (0xfffffff7.toInt()) }
                4 -> { f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05", reader); mask = mask and (0xffffffef.toInt()) }
            }
        }
        reader.endObject()

        // Reading all five keys clears bits 0 to 4, leaving -32, so the non-null assertions hold;
        // with only F01 and F03 present, mask is -6 and the else branch runs.
        return if (mask == -0x20) {
            BankModel(f01!!, f02!!, f03!!, f04!!, f05!!)
        } else {
            val ctor = constructorRef ?: BankModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits tell the constructor which parameters take their declared defaults; the
            // trailing null fills the marker parameter.
            ctor.newInstance(f01, f02, f03, f04, f05, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BankModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("F01"); stringAdapter.toJson(writer, value_.f01)
        writer.name("F02"); stringAdapter.toJson(writer, value_.f02)
        writer.name("F03"); stringAdapter.toJson(writer, value_.f03)
        writer.name("F04"); stringAdapter.toJson(writer, value_.f04)
        writer.name("F05"); stringAdapter.toJson(writer, value_.f05)
        writer.endObject()
    }
}
