/*
 * Converts DefaultInfoModel to and from a JSON object with keys F01 to F13 through Moshi. fromJson
 * matches each key against a prebuilt options table, reads its value with one shared String
 * adapter, and clears one bit of a mask per key it sees. Unknown keys are skipped, and a JSON null
 * for a known key throws. If all thirteen keys appeared, it calls the primary constructor
 * directly. Otherwise it calls the defaults constructor, which is looked up by reflection and
 * cached, and passes the mask so that missing fields get their empty-string defaults.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DefaultInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefaultInfoModel>() {
  /**
   * selectName returns the index of a key in this table, so the key order must stay aligned with
   * the when branches and the bit positions in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03",
      "F04", "F05", "F06", "F07", "F08", "F09", "F10", "F11", "F12", "F13")

  /**
   * A single String adapter reads and writes all thirteen fields; "F01" is only the field name it
   * is created with.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * Caches the reflective constructor lookup. Being volatile, threads that race here may each look
   * it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DefaultInfoModel>? = null

  /**
   * The capacity of 38 is exactly the length of "GeneratedJsonAdapter(" (21), plus
   * "DefaultInfoModel" (16), plus ")" (1).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DefaultInfoModel").append(')')
    }

  override fun fromJson(reader: JsonReader): DefaultInfoModel {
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
    // All bits start set, and reading key i clears bit i. For example, after only F01 and F03 the
    // mask is -1 & ~1 & ~4 = -6.
    var mask0 = -1
    var select : Int
    reader.beginObject()
    while (reader.hasNext()) {
      select = reader.selectName(options)
      // -1 means the name is not in options.
      if (select == -1) {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
        continue
      }
      when (select) {
          0 -> {
              // A JSON null throws here instead of falling back to the empty default; only an
              // absent key uses the default.
              f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
                  reader)
              mask0 = mask0 and 1.inv()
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
          8 -> {
              f09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09",
                  reader)
              mask0 = mask0 and (1 shl 8).inv()
          }
          9 -> {
              f10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F10", "F10",
                  reader)
              mask0 = mask0 and (1 shl 9).inv()
          }
          10 -> {
              f11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F11", "F11",
                  reader)
              mask0 = mask0 and (1 shl 10).inv()
          }
          11 -> {
              f12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F12", "F12",
                  reader)
              mask0 = mask0 and (1 shl 11).inv()
          }
          12 -> {
              f13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F13", "F13",
                  reader)
              mask0 = mask0 and (1 shl 12).inv()
          }
      }
    }
    reader.endObject()
    // -8192 has only its low 13 bits clear, which means every key was read, so each variable below
    // is non-null and the !! cannot fail.
    if (mask0 == -8192) {
      return DefaultInfoModel(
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
        f13 = f13!!
      )
    }
    // The defaults constructor takes the thirteen strings, an int bitmask and a marker parameter;
    // it is found once and then reused from constructorRef.
    val localConstructor: Constructor<DefaultInfoModel> = this.constructorRef ?:
        DefaultInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
    // Fields whose mask bit is still set are passed as null, and the constructor substitutes their
    // defaults. The trailing null fills the marker parameter.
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
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DefaultInfoModel?) {
    // A null model cannot be written; the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including empty strings, so the output always holds all thirteen
    // keys in F01 to F13 order.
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
    writer.endObject()
  }
}
