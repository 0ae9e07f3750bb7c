/*
 * Converts HistoryWalletDepositWithdraw to and from a JSON object with Moshi. fromJson reads the
 * keys F01 to F09 in any order and records in a bitmask which ones arrived. It then builds the
 * object with the plain constructor when all nine arrived. Otherwise it uses Kotlin's
 * default-argument constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes all nine keys back in a fixed order.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class HistoryWalletDepositWithdrawJsonAdapter(moshi: Moshi) :
    JsonAdapter<HistoryWalletDepositWithdraw>() {
  /**
   * The indexes here must match the when branches in fromJson: selectName returns 0 for F01 up to
   * 8 for F09, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05",
      "F06", "F07", "F08", "F09")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * This is filled on the first read that lacks a key. Concurrent first calls may each look the
   * constructor up, and whichever is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<HistoryWalletDepositWithdraw>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HistoryWalletDepositWithdraw").append(')') }

  override fun fromJson(reader: JsonReader): HistoryWalletDepositWithdraw {
    var f01: String? = null
    var f02: String? = null
    var f03: String? = null
    var f04: String? = null
    var f05: String? = null
    var f06: String? = null
    var f07: String? = null
    var f08: String? = null
    var f09: String? = null
    // The mask starts with all 32 bits set, and each field read clears its own bit, so set bits
    // among the low nine mark fields left at their defaults. For example, reading only F01 and F03
    // gives -1 and not 0x1 and not 0x4, which is 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // If a key repeats, the later value overwrites the earlier one. A JSON null fails at
            // once rather than falling back to the default.
            f01 = stringAdapter.fromJson(reader)
            if (f01 == null) {
              throw Util.unexpectedNull("F01", "F01", reader)
            }
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            f02 = stringAdapter.fromJson(reader)
            if (f02 == null) {
              throw Util.unexpectedNull("F02", "F02", reader)
            }
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            f03 = stringAdapter.fromJson(reader)
            if (f03 == null) {
              throw Util.unexpectedNull("F03", "F03", reader)
            }
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            f04 = stringAdapter.fromJson(reader)
            if (f04 == null) {
              throw Util.unexpectedNull("F04", "F04", reader)
            }
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            f05 = stringAdapter.fromJson(reader)
            if (f05 == null) {
              throw Util.unexpectedNull("F05", "F05", reader)
            }
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            f06 = stringAdapter.fromJson(reader)
            if (f06 == null) {
              throw Util.unexpectedNull("F06", "F06", reader)
            }
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            f07 = stringAdapter.fromJson(reader)
            if (f07 == null) {
              throw Util.unexpectedNull("F07", "F07", reader)
            }
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            f08 = stringAdapter.fromJson(reader)
            if (f08 == null) {
              throw Util.unexpectedNull("F08", "F08", reader)
            }
            mask0 = mask0 and 0x80.inv()
        }
        8 -> {
            f09 = stringAdapter.fromJson(reader)
            if (f09 == null) {
              throw Util.unexpectedNull("F09", "F09", reader)
            }
            mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
            // Unknown name, skip.
            reader.skipName()
            // Both the name and its value are skipped, so an unknown key with a nested value does
            // not stop the read.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, which happens only when all nine keys were
    // read, so every local is non-null here.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return HistoryWalletDepositWithdraw(
        f01!!,
        f02!!,
        f03!!,
        f04!!,
        f05!!,
        f06!!,
        f07!!,
        f08!!,
        f09!!
      )
    }
    // The extra Int and marker parameters belong to Kotlin's default-argument constructor, which
    // is looked up once and then reused.
    val localConstructor: Constructor<HistoryWalletDepositWithdraw> = this.constructorRef ?:
        HistoryWalletDepositWithdraw::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // mask0 tells that constructor which parameters to replace with their empty-string default, so
    // the nulls passed for those slots are ignored. The final null fills the marker slot.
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
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: HistoryWalletDepositWithdraw?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including empty strings, so the output always holds nine string fields
    // in F01 to F09 order.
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
    writer.endObject()
  }
}
