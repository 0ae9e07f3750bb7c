/*
 * Converts EnterSpotOrderModel to and from JSON objects keyed F01 through F09 with Moshi. fromJson
 * reads each known key through one shared String adapter and clears one mask bit for each key it
 * sees. The mask then selects the plain constructor or a cached reflective one, which fills unseen
 * keys with the model's empty-string defaults. toJson writes all nine keys in order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnterSpotOrderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterSpotOrderModel>() {
    /**
     * Looked up on the first object with a missing key and reused after that; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnterSpotOrderModel>? = null

    /**
     * The position in this list is the index selectName returns, which matches branches 0 to 8
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05", "F06", "F07", "F08",
            "F09")

    /**
     * All nine properties share this adapter; the F01 name only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "F01")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("EnterSpotOrderModel").append(')') }

    public override fun fromJson(reader: JsonReader): EnterSpotOrderModel {
        var f01: String? = null
        var f02: String? = null
        var f03: String? = null
        var f04: String? = null
        var f05: String? = null
        var f06: String? = null
        var f07: String? = null
        var f08: String? = null
        var f09: String? = null
        // Bit n stands for the (n+1)th key: it starts set and is cleared when that key is read, so
        // F01 clears bit 0 and F09 clears bit 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // Unknown keys are skipped together with their values.
                reader.skipName()
                reader.skipValue()
                }
                0 -> {
                // An explicit null throws instead of falling back to the empty-string default;
                // only an absent key gets the default.
                f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                else -> {
                }

            }

        }

        reader.endObject()
        // With all nine bits cleared, mask0 is 0xfffffe00, so every local is non-null here.
        if (mask0 == 0xfffffe00.toInt()) {
            return EnterSpotOrderModel(f01!!, f02!!, f03!!, f04!!, f05!!, f06!!, f07!!, f08!!,
                    f09!!)
        }

        val localConstructor: Constructor<EnterSpotOrderModel> = this.constructorRef ?:
                EnterSpotOrderModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // Example: JSON with only F01 and F09 gives mask0 0xfffffefe; bits 1 to 7 stay set, so f02
        // through f08 are built as empty strings, and the nulls passed for them are ignored. The
        // final null fills the marker parameter.
        return localConstructor.newInstance(f01, f02, f03, f04, f05, f06, f07, f08, f09, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: EnterSpotOrderModel?) {
        // Null values must be handled by a nullSafe wrapper; this adapter writes only non-null
        // objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is written, including empty strings, so a decoded object that lacked some
        // keys is written back out with all nine keys.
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
