/*
 * Reads and writes UserModel as a JSON object with the keys F01 to F04, all handled by one Moshi
 * string adapter. fromJson tracks which keys it saw in a bit mask, calling the constructor
 * directly when all four appear and otherwise a reflected, cached defaults constructor, so missing
 * keys become empty strings.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserModel>() {
  /**
   * The key order gives selectName indices 0 to 3, which pick the when branch and the mask bit
   * cleared for each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  @Volatile
  private var constructorRef: Constructor<UserModel>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserModel").append(')')
  }

  override fun fromJson(reader: JsonReader): UserModel {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    // Bits 0 to 3 stay set until F01 to F04 are read; unknown keys are skipped and leave the mask
    // unchanged, while a JSON null for a known key throws.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // F01
          result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // F02
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // F03
          result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // F04
          result3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared; if only F02 is missing, the mask ends at
    // 0xfffffff2, bit 1 stays set, and the else branch gives f02 its empty-string default.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Non-null value `result0` was initialized via `mask0`.
      @Suppress("UNCHECKED_CAST")
      UserModel(
        f01 = result0 as String,
        f02 = result1!!,
        f03 = result2!!,
        f04 = result3!!
      )
    } else {
      // Looked up once and then kept in constructorRef; the mask picks which parameters take
      // defaults, so null results passed for absent keys are not used, and the trailing null fills
      // the marker parameter.
      @Suppress("UNCHECKED_CAST",  "RedundantSuppression")
      val localConstructor: Constructor<UserModel> =
          this.constructorRef ?:
          UserModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, including empty strings that came from defaults.
    writer.beginObject()
    writer.name("F01")
    stringAdapter.toJson(writer, value_.f01)
    writer.name("F02")
    stringAdapter.toJson(writer, value_.f02)
    writer.name("F03")
    stringAdapter.toJson(writer, value_.f03)
    writer.name("F04")
    stringAdapter.toJson(writer, value_.f04)
    writer.endObject()
  }
}
