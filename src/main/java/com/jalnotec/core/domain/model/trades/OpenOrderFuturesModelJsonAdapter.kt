/*
 * Converts between JSON objects keyed F01 through F18 and OpenOrderFuturesModel, treating every
 * value as a string through one shared Moshi string adapter. fromJson streams the object into
 * eighteen locals and a bitmask of which keys were seen. When every key was present it calls the
 * ordinary constructor; otherwise it falls back to a default-arguments constructor found by
 * reflection and cached in constructorRef. toJson writes all eighteen keys back in a fixed order.
 * The cached constructor is the only state kept between calls.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpenOrderFuturesModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenOrderFuturesModel>() {
  /**
   * selectName matches against this table and returns the key's position, 0 for F01 up to 17 for
   * F18, or -1 for any other key, so this order must match the when branches and mask bits in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04",
      "F05", "F06", "F07", "F08", "F09", "F10", "F11", "F12", "F13", "F14", "F15", "F16", "F17",
      "F18")

  /**
   * One adapter serves all eighteen fields; F01 is just the field name Moshi is given for this
   * lookup, even though the adapter also reads F02 to F18.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  @Volatile
  private var constructorRef: Constructor<OpenOrderFuturesModel>? = null

  /**
   * Capacity 43 is exactly the length of the resulting text,
   * GeneratedJsonAdapter(OpenOrderFuturesModel).
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("OpenOrderFuturesModel").append(')')
  }

  override fun fromJson(reader: JsonReader): OpenOrderFuturesModel {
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
    // Starts with all 32 bits set, and each key read clears its own bit (F01 is bit 0 through F18
    // at bit 17), so any bit still set in the low 18 marks a key absent from the input; a repeated
    // key overwrites the earlier value and clears an already cleared bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any key fails at once through Util.unexpectedNull rather
          // than counting as absent.
          f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          f05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          f06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          f07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          f08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09", reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          f10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F10", "F10", reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          f11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F11", "F11", reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          f12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F12", "F12", reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          f13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F13", "F13", reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          f14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F14", "F14", reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          f15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F15", "F15", reader)
          mask = mask and 0x4000.inv()
        }
        15 -> {
          f16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F16", "F16", reader)
          mask = mask and 0x8000.inv()
        }
        16 -> {
          f17 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F17", "F17", reader)
          mask = mask and 0x10000.inv()
        }
        17 -> {
          f18 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F18", "F18", reader)
          mask = mask and 0x20000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, whatever its type, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 is the mask with exactly the low 18 bits cleared, meaning every key was read;
    // input lacking only F02 leaves 0xfffc0002 and takes the reflective branch. On this path every
    // local is non-null, so the !! casts cannot fail.
    if (mask == 0xfffc0000.toInt()) {
      return OpenOrderFuturesModel(
        f01 = f01!!,
        f02 = f02!!,
        f03 = f03!!,
        f04 = f04!!,
        f05 = f05!!,
        f06 = f06!!,
        f07 = f07!!,
        f08 = f08!!,
        f09 = f09!!,
        f10 = f10!!,
        f11 = f11!!,
        f12 = f12!!,
        f13 = f13!!,
        f14 = f14!!,
        f15 = f15!!,
        f16 = f16!!,
        f17 = f17!!,
        f18 = f18!!
      )
    } else {
      // Asks for Kotlin's synthetic default-arguments constructor, whose parameters are the
      // eighteen Strings, an int bitmask and a DefaultConstructorMarker.
      val localConstructor = constructorRef ?:
          OpenOrderFuturesModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Missing fields go in as null alongside mask, and each set bit tells this constructor to
      // use the declared default for the matching parameter instead of the null; the marker
      // argument is always null.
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
          f13,
          f14,
          f15,
          f16,
          f17,
          f18,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Keys are written in F01 to F18 order regardless of input order; a null model throws, so
   * callers that want JSON null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OpenOrderFuturesModel?) {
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
    writer.name("F09")
    stringAdapter.toJson(writer, value_.f09)
    writer.name("F10")
    stringAdapter.toJson(writer, value_.f10)
    writer.name("F11")
    stringAdapter.toJson(writer, value_.f11)
    writer.name("F12")
    stringAdapter.toJson(writer, value_.f12)
    writer.name("F13")
    stringAdapter.toJson(writer, value_.f13)
    writer.name("F14")
    stringAdapter.toJson(writer, value_.f14)
    writer.name("F15")
    stringAdapter.toJson(writer, value_.f15)
    writer.name("F16")
    stringAdapter.toJson(writer, value_.f16)
    writer.name("F17")
    stringAdapter.toJson(writer, value_.f17)
    writer.name("F18")
    stringAdapter.toJson(writer, value_.f18)
    writer.endObject()
  }
}
