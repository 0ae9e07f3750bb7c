/*
 * Converts FuturesOffsetOrderModel to and from a JSON object whose only key is F01. fromJson skips
 * any other key, rejects a null F01 and clears bit 0 of a mask when F01 is read. When that bit is
 * cleared, it calls the constructor directly. Otherwise it calls a constructor found by reflection
 * and cached in constructorRef, which keeps f01 at its default empty string. toJson always writes
 * F01.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesOffsetOrderModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FuturesOffsetOrderModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("F01")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FuturesOffsetOrderModel").append(')')
  }

  override fun fromJson(reader: JsonReader): FuturesOffsetOrderModel {
    var F01: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws instead of falling back to the empty default; only an absent
          // key gets that default.
          F01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared; for {} the mask stays -1, so the reflective branch runs
    // and f01 becomes "".
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FuturesOffsetOrderModel(
        f01 = F01!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<FuturesOffsetOrderModel> =
          this.constructorRef ?: FuturesOffsetOrderModel::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          F01,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FuturesOffsetOrderModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("F01")
    stringAdapter.toJson(writer, value_.f01)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<FuturesOffsetOrderModel>? = null
}
