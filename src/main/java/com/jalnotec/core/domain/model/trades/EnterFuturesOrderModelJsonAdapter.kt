/*
 * Converts EnterFuturesOrderModel to and from JSON through Moshi, using the keys F01 and F02 and
 * one shared String adapter. fromJson clears bit 0 or bit 1 of a mask as each key is read, then
 * compares the mask with -4. If both keys arrived, it calls the primary constructor. Otherwise it
 * calls the reflective defaults constructor, cached in constructorRef, so absent keys take their
 * declared defaults. toJson always writes both keys.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnterFuturesOrderModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnterFuturesOrderModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  @Volatile
  private var constructorRef: Constructor<EnterFuturesOrderModel>? = null

  override fun toString(): String = buildString(44) { 
      append("GeneratedJsonAdapter(").append("EnterFuturesOrderModel").append(')') }

  override fun fromJson(reader: JsonReader): EnterFuturesOrderModel {
    var F01: String? = null
    var F02: String? = null
    // Bit 0 stands for F01 and bit 1 for F02, and a bit still set after the loop means that key
    // was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for F01 or F02 is not treated as absent; it throws instead.
          F01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          F02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // All fields present: use the primary constructor, otherwise the defaults-aware one.
    return if (mask0 == -4) {
      // -4 is 0xFFFFFFFC, meaning both low bits were cleared.
      EnterFuturesOrderModel(
        f01 = F01!!,
        f02 = F02!!
      )
    } else {
      // For example, JSON with only F01 leaves the mask at -2 (bit 1 set), so f02 takes its
      // default, and the null held in F02 is ignored.
      val localConstructor: Constructor<EnterFuturesOrderModel> =
          this.constructorRef ?:
          EnterFuturesOrderModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
        F01,
        F02,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnterFuturesOrderModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("F01")
    stringAdapter.toJson(writer, value_.f01)
    writer.name("F02")
    stringAdapter.toJson(writer, value_.f02)
    writer.endObject()
  }
}
