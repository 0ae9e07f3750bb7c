/*
 * Converts UserInfoModel to and from a JSON object keyed F01 to F09. fromJson reads the keys in
 * any order into local variables and records in a bit mask which ones appeared. When all nine are
 * present it builds the model directly. Otherwise the reflective default-arguments constructor,
 * cached in constructorRef after the first lookup, fills each missing property with its
 * empty-string default. toJson writes all nine keys in fixed order through the single shared
 * string adapter.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [UserInfoModel].
 *
 * Missing properties fall back to the defaults of [UserInfoModel] through its synthetic
 * default-arguments constructor, which is looked up once and cached.
 */
class UserInfoModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfoModel>() {
  /**
   * selectName returns the position of a key in this list, which must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05",
    "F06", "F07", "F08", "F09")

  /**
   * Every property is a string, so this one adapter handles all nine.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "F01")

  /**
   * Volatile, so a constructor cached by one thread is visible to the others. A concurrent miss
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfoModel>? = null

  /**
   * A capacity of 35 matches the length of the appended text.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(UserInfoModel)")
  }

  override fun fromJson(reader: JsonReader): UserInfoModel? {
    var F01: String? = null
    var F02: String? = null
    var F03: String? = null
    var F04: String? = null
    var F05: String? = null
    var F06: String? = null
    var F07: String? = null
    var F08: String? = null
    var F09: String? = null
    // -1 has every bit set. Each key read clears bit 0x001 through 0x100 by its index, and the
    // bits still set are passed as the mask that tells the constructor which arguments to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws rather than becoming an empty string. A duplicate key
          // keeps the later value.
          F01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          F02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          F03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          F04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          F05 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F05", "F05", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          F06 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F06", "F06", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          F07 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F07", "F07", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          F08 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F08", "F08", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          F09 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F09", "F09", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties were present.
    if (mask0 == 0xfffffe00.toInt()) {
      return UserInfoModel(
        f01 = F01!!,
        f02 = F02!!,
        f03 = F03!!,
        f04 = F04!!,
        f05 = F05!!,
        f06 = F06!!,
        f07 = F07!!,
        f08 = F08!!,
        f09 = F09!!
      )
    } else {
      // For example, if only F03 is absent, mask0 ends as 0xfffffe04, the comparison above fails
      // and this path gives f03 its empty default.
      val localConstructor: Constructor<UserInfoModel> = this.constructorRef ?:
          UserInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }

      // The nulls for absent properties are discarded by the constructor in favour of defaults,
      // and the final null fills the marker parameter.
      return localConstructor.newInstance(F01, F02, F03, F04, F05, F06, F07, F08, F09, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserInfoModel?) {
    // Null is rejected, so nullable output needs the nullSafe() wrapper.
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
