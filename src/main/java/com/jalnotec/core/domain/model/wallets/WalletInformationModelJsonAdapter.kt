/*
 * Converts WalletInformationModel to and from a JSON object with Moshi. fromJson matches keys
 * through options and records which of the six fields were present in a bit mask. It then builds
 * the model through the primary constructor when all six were read, or otherwise through the
 * defaults constructor, which is looked up once by reflection and cached. toJson writes all six
 * keys in a fixed order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletInformationModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletInformationModel>() {
  /**
   * The index selectName returns is a key's position in this list, so each case branch in fromJson
   * must match that position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05",
      "F06")

  /**
   * This one adapter is shared by all six fields for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * Holds the reflected constructor; the field is volatile so a lookup done on one thread is seen
   * by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WalletInformationModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WalletInformationModel").append(')') }

  override fun fromJson(reader: JsonReader): WalletInformationModel {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    // Every bit starts set, and reading a field clears its bit (F01 is bit 0 through F06 at bit
    // 5), so a bit still set later means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          result0 = stringAdapter.fromJson(reader)
          if (result0 == null) {
            // A key that is present with a JSON null fails here instead of falling back to the
            // default.
            throw Util.unexpectedNull("F01", "F01", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader)
          if (result1 == null) {
            throw Util.unexpectedNull("F02", "F02", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader)
          if (result2 == null) {
            throw Util.unexpectedNull("F03", "F03", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          result3 = stringAdapter.fromJson(reader)
          if (result3 == null) {
            throw Util.unexpectedNull("F04", "F04", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          result4 = stringAdapter.fromJson(reader)
          if (result4 == null) {
            throw Util.unexpectedNull("F05", "F05", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          result5 = stringAdapter.fromJson(reader)
          if (result5 == null) {
            throw Util.unexpectedNull("F06", "F06", reader)
          }
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffc0 only when all six low bits were cleared, that is, every field was
    // read, so the primary constructor can be used.
    if (mask0 == 0xffffffc0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return WalletInformationModel(result0 as String, result1 as String, result2 as String,
          result3 as String, result4 as String, result5 as String) }
    // The defaults constructor takes the six values, the mask and a marker. For example, if only
    // F01 and F03 are present, the mask is 0xfffffffa, so F02, F04, F05 and F06 get "" and the
    // nulls passed for them are ignored.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef
        ?: WalletInformationModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(result0, result1, result2, result3, result4, result5,
        mask0, null)
  }

  /**
   * Empty strings are written too, so the output always has six keys; a null model throws unless
   * the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: WalletInformationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.endObject()
  }
}
