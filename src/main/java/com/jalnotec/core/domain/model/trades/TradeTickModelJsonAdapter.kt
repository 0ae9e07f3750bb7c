/*
 * Converts TradeTickModel to and from a JSON object keyed F01 to F08 through Moshi. fromJson
 * gathers each known key's string and records in a bit mask which keys arrived, then calls the
 * constructor directly when all eight came in, or otherwise hands the mask to the reflected
 * defaults constructor so absent fields keep their defaults. toJson always writes all eight keys
 * in fixed order. The reflected constructor is looked up on first need and kept in constructorRef.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TradeTickModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TradeTickModel>() {
  /**
   * The order of these names sets the index selectName returns, so index 0 is F01 through index 7
   * is F08, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05",
      "F06", "F07", "F08")

  /**
   * One String adapter serves all eight fields; it is the non-null String adapter, so a JSON null
   * reads as null and is rejected below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * Stays null until a payload lacks some key, then holds the constructor for every later call.
   */
  @Volatile
  private var constructorRef: Constructor<TradeTickModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TradeTickModel").append(')')
    }

  override fun fromJson(reader: JsonReader): TradeTickModel {
    var f01: String? = null
    var f02: String? = null
    var f03: String? = null
    var f04: String? = null
    var f05: String? = null
    var f06: String? = null
    var f07: String? = null
    var f08: String? = null
    // Starts with all bits set; bit n is cleared once the field at option index n is read, so a
    // set bit means the field should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
              reader)
          // A JSON null for any key throws instead of falling back to the default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07",
              reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08",
              reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside F01 to F08 are consumed whole and leave the mask unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight keys read leaves only the low eight bits cleared. Example: if only F01 and F03
    // arrive, the low byte is 11111010, giving 0xfffffffa, and the reflection path fills the other
    // six with empty strings.
    if (mask0 == 0xffffff00.toInt()) {
      // Non-default constructor path
      return TradeTickModel(
          f01 = f01!!,
          f02 = f02!!,
          f03 = f03!!,
          f04 = f04!!,
          f05 = f05!!,
          f06 = f06!!,
          f07 = f07!!,
          f08 = f08!!
      )
    } else {
      // Reflection constructor path
      val localConstructor = this.constructorRef ?:
          TradeTickModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Null slots for absent fields are passed as-is; the mask tells the constructor to use
      // defaults for them.
      return localConstructor.newInstance(
        f01,
        f02,
        f03,
        f04,
        f05,
        f06,
        f07,
        f08,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null values throw rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TradeTickModel?) {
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
    writer.name("F06")
    stringAdapter.toJson(writer, value_.f06)
    writer.name("F07")
    stringAdapter.toJson(writer, value_.f07)
    writer.name("F08")
    stringAdapter.toJson(writer, value_.f08)
    writer.endObject()
  }
}
