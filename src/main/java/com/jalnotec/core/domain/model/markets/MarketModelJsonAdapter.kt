/*
 * Converts MarketModel to and from a flat JSON object that holds thirteen string values under the
 * keys F01 to F13. fromJson finds each key's index in options, reads the value with the one shared
 * String adapter and clears that key's bit in mask0. The final mask then chooses between a direct
 * constructor call and a reflective call that lets default values fill the absent keys. toJson
 * writes all thirteen keys back in the same order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * MarketModel JSON 어댑터 (F01 ~ F13 키 매핑)
 * @property options JSON KEY
 * @property stringAdapter F01 ~ F13 문자열 값 어댑터
 */
class MarketModelJsonAdapter(moshi: Moshi) : JsonAdapter<MarketModel>() {
  /**
   * Index i in this list is also the when branch i in fromJson and bit i in mask0, so any added or
   * reordered key must change all three together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("F01",
          "F02",
          "F03",
          "F04",
          "F05",
          "F06",
          "F07",
          "F08",
          "F09",
          "F10",
          "F11",
          "F12",
          "F13")

  /**
   * One String adapter serves every key; the "F01" argument only names the property in Moshi's
   * error text, and a JSON null that comes back from it ends in Util.unexpectedNull inside
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "F01")

  @Volatile
  private var constructorRef: Constructor<MarketModel>? = null

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(MarketModel)": 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MarketModel").append(')')
  }

  override fun fromJson(reader: JsonReader): MarketModel {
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
    var F11: String? = null
    var F12: String? = null
    var F13: String? = null

    reader.beginObject()
    // Starts with all 32 bits set, and reading key i clears bit i, so any low bit still set marks
    // a key that was absent; bits 13 to 31 never change.
    var mask0 = -1
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key throws instead of falling back to a default; a repeated key
          // overwrites the earlier value and clears the same bit again.
          F01 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F01", "F01", reader)
          // Example: if only F01 and F02 are read, mask0 ends as 0xfffffffc.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          F02 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F02", "F02", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          F03 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F03", "F03", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          F04 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F04", "F04", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          F05 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F05", "F05", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          F06 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F06", "F06", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          F07 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F07", "F07", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          F08 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F08", "F08", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          F09 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F09", "F09", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          F10 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F10", "F10", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          F11 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F11", "F11", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          F12 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F12", "F12", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          F13 = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("F13", "F13", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so unknown
          // keys never fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has bits 0 to 12 cleared, and mask0 reaches it only when all thirteen keys were
    // read, which also makes every variable below non-null so the casts succeed; if only F13 is
    // missing, mask0 is 0xfffff000 and the else branch runs.
    if (mask0 == 0xffffe000.toInt()) {
      return MarketModel(
        f01 = F01 as String,
        f02 = F02 as String,
        f03 = F03 as String,
        f04 = F04 as String,
        f05 = F05 as String,
        f06 = F06 as String,
        f07 = F07 as String,
        f08 = F08 as String,
        f09 = F09 as String,
        f10 = F10 as String,
        f11 = F11 as String,
        f12 = F12 as String,
        f13 = F13 as String
      )
    } else {
      // Reflective instantiation with default values.
      val localConstructor: Constructor<MarketModel> =
          this.constructorRef ?:
          MarketModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup above asks for a constructor that takes the thirteen Strings, an Int mask and
      // the marker type, the form Kotlin declares for parameters with default values. Each set bit
      // in mask0 makes that parameter take its default instead of the null passed here, and the
      // trailing null fills the marker slot. An empty object passes -1, so every parameter takes
      // its default.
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
          F11,
          F12,
          F13,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarketModel?) {
    // Null input is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the F01 to F13 order of options, and each value goes through the same
    // String adapter that is used for reading.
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

    writer.endObject()
  }
}
