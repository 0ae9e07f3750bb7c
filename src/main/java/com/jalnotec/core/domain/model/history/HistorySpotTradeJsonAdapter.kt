/*
 * Reads and writes HistorySpotTrade as a JSON object with nine string fields, keyed "F01" to
 * "F09". fromJson matches each name against options, decodes its value with the one shared string
 * adapter, and clears that field's bit in mask0. After the object ends, the mask decides between
 * the plain constructor and a cached reflective constructor that fills in defaults. toJson writes
 * all nine fields back in the same fixed order.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistorySpotTradeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HistorySpotTrade>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches and the bit each branch clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04",
      "F05", "F06", "F07", "F08", "F09")

  /**
   * The same String adapter decodes and encodes all nine fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * Looked up on the first call that needs it and reused afterwards; two threads racing may both
   * look it up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<HistorySpotTrade>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HistorySpotTrade").append(')') }

  override fun fromJson(reader: JsonReader): HistorySpotTrade {
    var f01: String? = null
    var f02: String? = null
    var f03: String? = null
    var f04: String? = null
    var f05: String? = null
    var f06: String? = null
    var f07: String? = null
    var f08: String? = null
    var f09: String? = null
    // Starts with every bit set; reading field n clears bit n-1 (F01 clears 1, F09 clears 256), so
    // any bit still set among the low nine marks a missing field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          f01 = stringAdapter.fromJson(reader)
          // An explicit JSON null throws here, while a key that is simply absent leaves the
          // variable null and its bit set.
          if (f01 == null) {
            throw Util.unexpectedNull("F01", "F01", reader)
          }
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          f02 = stringAdapter.fromJson(reader)
          if (f02 == null) {
            throw Util.unexpectedNull("F02", "F02", reader)
          }
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          f03 = stringAdapter.fromJson(reader)
          if (f03 == null) {
            throw Util.unexpectedNull("F03", "F03", reader)
          }
          mask0 = mask0 and (4.inv())
        }

        3 -> {
          f04 = stringAdapter.fromJson(reader)
          if (f04 == null) {
            throw Util.unexpectedNull("F04", "F04", reader)
          }
          mask0 = mask0 and (8.inv())
        }

        4 -> {
          f05 = stringAdapter.fromJson(reader)
          if (f05 == null) {
            throw Util.unexpectedNull("F05", "F05", reader)
          }
          mask0 = mask0 and (16.inv())
        }

        5 -> {
          f06 = stringAdapter.fromJson(reader)
          if (f06 == null) {
            throw Util.unexpectedNull("F06", "F06", reader)
          }
          mask0 = mask0 and (32.inv())
        }

        6 -> {
          f07 = stringAdapter.fromJson(reader)
          if (f07 == null) {
            throw Util.unexpectedNull("F07", "F07", reader)
          }
          mask0 = mask0 and (64.inv())
        }

        7 -> {
          f08 = stringAdapter.fromJson(reader)
          if (f08 == null) {
            throw Util.unexpectedNull("F08", "F08", reader)
          }
          mask0 = mask0 and (128.inv())
        }

        8 -> {
          f09 = stringAdapter.fromJson(reader)
          if (f09 == null) {
            throw Util.unexpectedNull("F09", "F09", reader)
          }
          mask0 = mask0 and (256.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only possible when all nine low bits were cleared; for example, if F01 and F03 are missing,
    // mask0 is 0xfffffe05 and decoding takes the else branch.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters are present
      return HistorySpotTrade(
        f01 = f01!!,
        f02 = f02!!,
        f03 = f03!!,
        f04 = f04!!,
        f05 = f05!!,
        f06 = f06!!,
        f07 = f07!!,
        f08 = f08!!,
        f09 = f09!!
      )
    } else {
      // Kotlin's default-arguments constructor takes the nine values, the mask and a marker, and
      // for each set bit it uses the parameter's declared default instead of the null passed in.
      val localConstructor: Constructor<HistorySpotTrade> = this.constructorRef ?:
          HistorySpotTrade::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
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
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value and always writes all nine names, even though decoding tolerates missing
   * ones.
   */
  override fun toJson(writer: JsonWriter, value: HistorySpotTrade?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("F01")
    stringAdapter.toJson(writer, value.f01)
    writer.name("F02")
    stringAdapter.toJson(writer, value.f02)
    writer.name("F03")
    stringAdapter.toJson(writer, value.f03)
    writer.name("F04")
    stringAdapter.toJson(writer, value.f04)
    writer.name("F05")
    stringAdapter.toJson(writer, value.f05)
    writer.name("F06")
    stringAdapter.toJson(writer, value.f06)
    writer.name("F07")
    stringAdapter.toJson(writer, value.f07)
    writer.name("F08")
    stringAdapter.toJson(writer, value.f08)
    writer.name("F09")
    stringAdapter.toJson(writer, value.f09)
    writer.endObject()
  }
}
