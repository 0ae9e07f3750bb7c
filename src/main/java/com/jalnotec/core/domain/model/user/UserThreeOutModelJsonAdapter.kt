/*
 * Converts UserThreeOutModel to and from a JSON object with the keys F01 to F03. Reading clears
 * one bit of a mask per key seen. After the object closes, that mask picks either the plain
 * constructor or the defaults constructor, which is looked up once and cached in constructorRef. A
 * JSON null for any key throws instead of falling back to the default.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserThreeOutModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserThreeOutModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserThreeOutModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserThreeOutModel"})"

  override fun fromJson(reader: JsonReader): UserThreeOutModel {
    var f01: String? = null
    var f02: String? = null
    var f03: String? = null
    // All bits start set, and reading F01, F02 or F03 clears bit 0, 1 or 2. A bit still set marks
    // a parameter that must take its default. A repeated key just overwrites the value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // F01
          f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // F02
          f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // F03
          f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if only F01 and F03 are read, mask0 is 0xfffffffa, not 0xfffffff8. Bit 1 stays
    // set, so the reflective call gives f02 its declared default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserThreeOutModel(
          f01 = f01!!,
          f02 = f02!!,
          f03 = f03!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserThreeOutModel> = this.constructorRef ?:
          UserThreeOutModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          f01,
          f02,
          f03,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserThreeOutModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it equals its default, so reading the output back always
    // takes the direct constructor path.
    writer.beginObject()
    writer.name("F01")
    stringAdapter.toJson(writer, value_.f01)
    writer.name("F02")
    stringAdapter.toJson(writer, value_.f02)
    writer.name("F03")
    stringAdapter.toJson(writer, value_.f03)
    writer.endObject()
  }
}
