/*
 * Converts WalletWithdrawInformationModel to and from a JSON object whose eleven string members
 * are keyed F01 through F11. fromJson reads the object once, storing each known value and clearing
 * that key's bit in an Int mask, then picks a constructor from the mask. It uses the plain
 * constructor when every key arrived and otherwise a reflective defaults constructor that receives
 * the mask. toJson writes all eleven keys in a fixed order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletWithdrawInformationModelJsonAdapter(moshi: Moshi) : JsonAdapter<WalletWithdrawInformationModel>() {
  /**
   * selectName returns the position of a matched key in this list, so this order fixes the branch
   * numbers 0 to 10 in fromJson; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04",
      "F05", "F06", "F07", "F08", "F09", "F10", "F11")

  /**
   * One String adapter serves all eleven fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * Filled by the first fromJson call that lacks a key; two threads racing here may each look it
   * up, and whichever writes last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<WalletWithdrawInformationModel>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WalletWithdrawInformationModel").append(')')
      }

  public override fun fromJson(reader: JsonReader): WalletWithdrawInformationModel {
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
    // Starts with every bit set, and bit i is cleared when key i is read, so set bits among the
    // low eleven mark absent keys. A repeated key overwrites its value and leaves the mask
    // unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Here and in every branch below, a JSON null is rejected with a JsonDataException
            // rather than stored.
            f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
                reader)
            mask0 = mask0 and (1 shl 0).inv()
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7FF covers the low eleven bits, so this holds only when all of them were cleared. Example:
    // if F02 alone is absent, mask0 is 0x7FF.inv() plus bit 1 (value 2), so the else branch runs.
    return if (mask0 == 0x7FF.inv()) {
      WalletWithdrawInformationModel(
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
          f11 = f11!!
      )
    } else {
      // The signature is the eleven Strings, an Int mask and the marker type, which is the shape
      // of Kotlin's synthetic defaults constructor; set mask bits tell it to use the declared
      // default for those parameters.
      val localConstructor: Constructor<WalletWithdrawInformationModel> = this.constructorRef ?:
          WalletWithdrawInformationModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent fields are passed as null, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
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
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WalletWithdrawInformationModel?) {
    if (value_ == null) {
      // Rejects null instead of writing a JSON null, so nullable values need the nullSafe wrapper
      // that the message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including empty strings, in the same F01 to F11 order that fromJson
    // numbers them.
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
    writer.endObject()
  }
}
