/*
 * Converts FuturesPositionsModel to and from a JSON object keyed F01 to F12 with Moshi. fromJson
 * matches each key against a prebuilt options table and reads its value through one shared String
 * adapter. It also records in a bitmask which fields arrived. It then calls the plain constructor
 * when all twelve arrived, or else Kotlin's defaults constructor with that mask. The cached
 * defaults constructor is the only state kept across calls.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesPositionsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuturesPositionsModel>() {
  /**
   * The order here fixes the index that selectName returns, from F01 at 0 to F12 at 11, and that
   * index picks both the variable and the mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05",
      "F06", "F07", "F08", "F09", "F10", "F11", "F12")

  /**
   * One String adapter serves all twelve fields, and F01 is passed only as the field name for
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  @Volatile
  private var constructorRef: Constructor<FuturesPositionsModel>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FuturesPositionsModel").append(')')
  }

  override fun fromJson(reader: JsonReader): FuturesPositionsModel {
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
    // Starts with every bit set, and reading the field at index i clears bit i, so a bit still set
    // means that parameter takes its default; for example, if only F01 and F03 arrive, every bit
    // stays set except bits 0 and 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside F01 to F12 are dropped together with their values, so extra keys never
          // fail the read.
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails the read instead of falling back to the default, and if a key
          // repeats, the last value wins.
          f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          f10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F10", "F10", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          f11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F11", "F11", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          f12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F12", "F12", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when bits 0 to 11 are all cleared, meaning all twelve keys were
    // read, so every variable is non-null and the casts hold.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FuturesPositionsModel(
        f01 = f01 as String,
        f02 = f02 as String,
        f03 = f03 as String,
        f04 = f04 as String,
        f05 = f05 as String,
        f06 = f06 as String,
        f07 = f07 as String,
        f08 = f08 as String,
        f09 = f09 as String,
        f10 = f10 as String,
        f11 = f11 as String,
        f12 = f12 as String)
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FuturesPositionsModel> = this.constructorRef ?:
        FuturesPositionsModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask goes in after the twelve values, followed by a null marker, and for each set bit
    // the constructor ignores the passed null and uses the declared default.
    return localConstructor.newInstance(
      f01,
      f02,
      f03,
      f04,
      f05,
      f06,
      f07,
      f08,
      f09,
      f10,
      f11,
      f12,
      mask0,
      null
    )
  }

  /**
   * A null model is rejected, so callers who need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FuturesPositionsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are written on every call, in options-table order, including values equal to
    // their defaults.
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
    writer.name("F10")
    stringAdapter.toJson(writer, value_.f10)
    writer.name("F11")
    stringAdapter.toJson(writer, value_.f11)
    writer.name("F12")
    stringAdapter.toJson(writer, value_.f12)
    writer.endObject()
  }
}
