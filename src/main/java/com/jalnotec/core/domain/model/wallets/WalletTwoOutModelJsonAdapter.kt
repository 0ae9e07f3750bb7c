/*
 * Converts WalletTwoOutModel to and from a JSON object with keys F01 and F02, using one string
 * adapter for both. fromJson clears bit 0 or bit 1 of a mask as each key is read. It then uses the
 * plain constructor when both keys appeared, or else a cached reflective constructor whose set
 * mask bits select the empty-string defaults.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletTwoOutModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletTwoOutModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  @Volatile
  private var constructorRef: Constructor<WalletTwoOutModel>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WalletTwoOutModel").append(')') }

  override fun fromJson(reader: JsonReader): WalletTwoOutModel {
    // The mask starts at -1, with every bit set. Reading F01 clears 0x1 and reading F02 clears
    // 0x2, so having both present gives 0xfffffffc.
    var mask = -1
    var F01: String? = null
    var F02: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for either key throws rather than using the empty default.
          F01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          F02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
          mask = mask and 0x2.inv()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffc.toInt()) {
      return WalletTwoOutModel(
        f01 = F01!!,
        f02 = F02!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: WalletTwoOutModel::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      // For example, the input {"F02":"x"} leaves the mask at 0xfffffffd, so F01 gets its empty
      // default while F02 is "x".
      return localConstructor.newInstance(F01, F02, mask, null)
    }
  }

  /**
   * Writes both keys every time, F01 first and then F02.
   */
  override fun toJson(writer: JsonWriter, value_: WalletTwoOutModel?) {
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
