/*
 * Converts between OpenOrderSpotModel and a JSON object with string members named F01 through F23,
 * using Moshi. fromJson matches names through the options table and records in a bit mask which
 * members arrived. It then calls the primary constructor when all 23 are present. Otherwise it
 * looks up the Kotlin defaults constructor, caches it in constructorRef and invokes it. toJson
 * writes every member back in the same fixed order through the one shared string adapter. The
 * index order of options, the when branches and the mask bits must stay aligned.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adaptador JSON generado para [OpenOrderSpotModel].
 * Lee y escribe los campos F01..F23 del JSON.
 */
class OpenOrderSpotModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenOrderSpotModel>() {

    @Volatile
    private var constructorRef: Constructor<OpenOrderSpotModel>? = null

    /**
     * selectName returns the position of a matched name in this list, or -1 for any other name.
     * Index i here is therefore branch i in fromJson and bit 1 shl i in the mask, and reordering
     * or inserting names shifts all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "F01", "F02", "F03", "F04", "F05", "F06",
        "F07", "F08", "F09", "F10", "F11", "F12",
        "F13", "F14", "F15", "F16", "F17", "F18",
        "F19", "F20", "F21", "F22", "F23"
    )

    /**
     * One non-null String adapter serves all 23 members, obtained once per adapter instance rather
     * than once per field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "F01")

    override fun fromJson(reader: JsonReader): OpenOrderSpotModel {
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
        var f14: String? = null
        var f15: String? = null
        var f16: String? = null
        var f17: String? = null
        var f18: String? = null
        var f19: String? = null
        var f20: String? = null
        var f21: String? = null
        var f22: String? = null
        var f23: String? = null

        // Starts with all 32 bits set, and each member read clears its own bit (F01 is bit 0, up
        // to F23 at bit 22), so a bit still set at the end marks a member absent from the input.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known member throws through unexpectedNull rather than
            // counting as absent. A repeated name overwrites the earlier value and clears a bit
            // that is already clear, so the last occurrence wins. Names outside options are
            // skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader); mask = mask and 0x1.inv() }
                1 -> { f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader); mask = mask and 0x2.inv() }
                2 -> { f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader); mask = mask and 0x4.inv() }
                3 -> { f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader); mask = mask and 0x8.inv() }
                4 -> { f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05", reader); mask = mask and 0x10.inv() }
                5 -> { f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06", reader); mask = mask and 0x20.inv() }
                6 -> { f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07", reader); mask = mask and 0x40.inv() }
                7 -> { f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08", reader); mask = mask and 0x80.inv() }
                8 -> { f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09", reader); mask = mask and 0x100.inv() }
                9 -> { f10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F10", "F10", reader); mask = mask and 0x200.inv() }
                10 -> { f11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F11", "F11", reader); mask = mask and 0x400.inv() }
                11 -> { f12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F12", "F12", reader); mask = mask and 0x800.inv() }
                12 -> { f13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F13", "F13", reader); mask = mask and 0x1000.inv() }
                13 -> { f14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F14", "F14", reader); mask = mask and 0x2000.inv() }
                14 -> { f15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F15", "F15", reader); mask = mask and 0x4000.inv() }
                15 -> { f16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F16", "F16", reader); mask = mask and 0x8000.inv() }
                16 -> { f17 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F17", "F17", reader); mask = mask and 0x10000.inv() }
                17 -> { f18 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F18", "F18", reader); mask = mask and 0x20000.inv() }
                18 -> { f19 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F19", "F19", reader); mask = mask and 0x40000.inv() }
                19 -> { f20 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F20", "F20", reader); mask = mask and 0x80000.inv() }
                20 -> { f21 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F21", "F21", reader); mask = mask and 0x100000.inv() }
                21 -> { f22 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F22", "F22", reader); mask = mask and 0x200000.inv() }
                22 -> { f23 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F23", "F23", reader); mask = mask and 0x400000.inv() }
            }
        }
        reader.endObject()

        // With all 23 low bits cleared only the nine high bits remain, giving 0xFF800000 as an
        // Int, so this branch runs only when every member was read and the !! assertions cannot
        // fail. Example: if only F02 is missing, bit 1 stays set, mask is 0xFF800002 and the else
        // branch runs.
        return if (mask == 0xFF800000.toInt()) {
            // Todos los campos presentes — construir directamente
            OpenOrderSpotModel(
                f01 = f01!!, f02 = f02!!, f03 = f03!!, f04 = f04!!, f05 = f05!!,
                f06 = f06!!, f07 = f07!!, f08 = f08!!, f09 = f09!!, f10 = f10!!,
                f11 = f11!!, f12 = f12!!, f13 = f13!!, f14 = f14!!, f15 = f15!!,
                f16 = f16!!, f17 = f17!!, f18 = f18!!, f19 = f19!!, f20 = f20!!,
                f21 = f21!!, f22 = f22!!, f23 = f23!!
            )
        } else {
            // Campos ausentes — usar el constructor con mask (se guarda tras el primer uso)
            val constructor = this.constructorRef ?: OpenOrderSpotModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passes the 23 values, with null where a member was absent. Next comes the mask,
            // whose set bits tell the defaults constructor which parameters to replace with
            // default values. Last is null for the marker parameter, which only serves to
            // distinguish this constructor's signature.
            constructor.newInstance(
                f01, f02, f03, f04, f05, f06, f07, f08, f09, f10,
                f11, f12, f13, f14, f15, f16, f17, f18, f19, f20,
                f21, f22, f23, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpenOrderSpotModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every member is written on each call in F01..F23 order, none is omitted, so the output
        // always carries all 23 names.
        writer.beginObject()
        writer.name("F01"); stringAdapter.toJson(writer, value_.f01)
        writer.name("F02"); stringAdapter.toJson(writer, value_.f02)
        writer.name("F03"); stringAdapter.toJson(writer, value_.f03)
        writer.name("F04"); stringAdapter.toJson(writer, value_.f04)
        writer.name("F05"); stringAdapter.toJson(writer, value_.f05)
        writer.name("F06"); stringAdapter.toJson(writer, value_.f06)
        writer.name("F07"); stringAdapter.toJson(writer, value_.f07)
        writer.name("F08"); stringAdapter.toJson(writer, value_.f08)
        writer.name("F09"); stringAdapter.toJson(writer, value_.f09)
        writer.name("F10"); stringAdapter.toJson(writer, value_.f10)
        writer.name("F11"); stringAdapter.toJson(writer, value_.f11)
        writer.name("F12"); stringAdapter.toJson(writer, value_.f12)
        writer.name("F13"); stringAdapter.toJson(writer, value_.f13)
        writer.name("F14"); stringAdapter.toJson(writer, value_.f14)
        writer.name("F15"); stringAdapter.toJson(writer, value_.f15)
        writer.name("F16"); stringAdapter.toJson(writer, value_.f16)
        writer.name("F17"); stringAdapter.toJson(writer, value_.f17)
        writer.name("F18"); stringAdapter.toJson(writer, value_.f18)
        writer.name("F19"); stringAdapter.toJson(writer, value_.f19)
        writer.name("F20"); stringAdapter.toJson(writer, value_.f20)
        writer.name("F21"); stringAdapter.toJson(writer, value_.f21)
        writer.name("F22"); stringAdapter.toJson(writer, value_.f22)
        writer.name("F23"); stringAdapter.toJson(writer, value_.f23)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapted type, the same for every instance.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OpenOrderSpotModel)"
}
