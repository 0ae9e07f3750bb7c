/*
 * Maps a JSON object with keys F01 and F02 to SpotTotalBalance and back, sharing one String
 * adapter for both fields. fromJson accepts keys in any order, skips unknown ones and throws on
 * null values. With both keys present it calls the plain constructor; otherwise it uses Kotlin's
 * default-argument constructor, cached after the first lookup. toJson always writes F01 then F02.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotTotalBalanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpotTotalBalance>() {

  /**
   * selectName returns 0 for F01, 1 for F02, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "F01")

  /**
   * Volatile makes a cached constructor visible to other threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SpotTotalBalance>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SpotTotalBalance)"

  override fun fromJson(reader: JsonReader): SpotTotalBalance {
    reader.beginObject()
    var f01: String? = null
    var f02: String? = null
    // Each property read clears its bit; any bit left set means that property takes its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits leaves 0xfffffffc (-4). A payload with only F01 leaves -2 and takes the
    // reflective path below.
    if (mask0 == 0xfffffffc.toInt()) {
      return SpotTotalBalance(
          f01 = f01 as String,
          f02 = f02 as String
      )
    }
    // The Int parameter receives the mask so unset bits get their defaults; the trailing null
    // fills the marker parameter.
    val localConstructor: Constructor<SpotTotalBalance> = this.constructorRef
        ?: SpotTotalBalance::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
        f01,
        f02,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SpotTotalBalance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("F01")
    stringAdapter.toJson(writer, value.f01)
    writer.name("F02")
    stringAdapter.toJson(writer, value.f02)
    writer.endObject()
  }
}
