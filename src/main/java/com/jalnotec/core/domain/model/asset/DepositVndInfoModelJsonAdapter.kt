/*
 * Converts a JSON object with keys F01 to F06 to and from DepositVndInfoModel, whose properties
 * f01 to f06 all default to an empty string. fromJson matches each known key to an index, reads
 * its value with one shared string adapter and rejects JSON null. It clears a bit in a mask for
 * each key it sees. If all six are present, it builds the model directly. Otherwise a cached
 * reflective default-argument constructor fills the missing ones with the empty-string defaults.
 * toJson writes all six keys back in order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositVndInfoModelJsonAdapter : JsonAdapter<DepositVndInfoModel> {
  constructor(moshi: Moshi) {
    // The upper-case JSON keys F01 to F06 map to indices 0 to 5, and the when branches in fromJson
    // rely on that order.
    this.options = JsonReader.Options.of("F01", "F02", "F03", "F04", "F05", "F06")
    // All six properties are String, so this one adapter serves every key on both read and write.
    this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "F01")
  }

  private var options: JsonReader.Options

  private var stringAdapter: JsonAdapter<String>

  /**
   * Filled on the first read that lacks a key and reused after that. Concurrent first uses may
   * each do the lookup, with the same outcome.
   */
  @Volatile
  private var constructorRef: Constructor<DepositVndInfoModel>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DepositVndInfoModel").append(')') 
    }

  override fun fromJson(reader: JsonReader): DepositVndInfoModel {
    var F01: String? = null
    var F02: String? = null
    var F03: String? = null
    var F04: String? = null
    var F05: String? = null
    var F06: String? = null
    // Each read field clears its bit; any bit left set means that field takes its default value.
    var mask = -1
    var result: DepositVndInfoModel
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any of the six keys fails with the key name instead of falling back to
          // the empty-string default.
          F01 = this.stringAdapter.fromJson(reader)
          if (F01 == null) {
            throw Util.unexpectedNull("F01", "F01", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          F02 = this.stringAdapter.fromJson(reader)
          if (F02 == null) {
            throw Util.unexpectedNull("F02", "F02", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          F03 = this.stringAdapter.fromJson(reader)
          if (F03 == null) {
            throw Util.unexpectedNull("F03", "F03", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          F04 = this.stringAdapter.fromJson(reader)
          if (F04 == null) {
            throw Util.unexpectedNull("F04", "F04", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          F05 = this.stringAdapter.fromJson(reader)
          if (F05 == null) {
            throw Util.unexpectedNull("F05", "F05", reader)
          }
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          F06 = this.stringAdapter.fromJson(reader)
          if (F06 == null) {
            throw Util.unexpectedNull("F06", "F06", reader)
          }
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Reading all six keys clears bits 0 to 5, giving 0xffffffc0. If F03 is missing, bit 2 stays
    // set and the mask is 0xffffffc4, so the constructor sets f03 to "". An empty object leaves
    // the mask at -1, and all six become "".
    if (mask == 0xffffffc0.toInt()) {
      result = DepositVndInfoModel(
        F01!!,
        F02!!,
        F03!!,
        F04!!,
        F05!!,
        F06!!
      )
    } else {
      val localConstructor = this.constructorRef
      result= if (localConstructor == null) {
        // The signature is six Strings, the int mask and the marker. The null passed with the mask
        // at the end fills that marker slot.
        val constructor = DepositVndInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(F01, F02, F03, F04, F05, F06, mask, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: DepositVndInfoModel?) {
    // Writing a null model throws. Wrapping with nullSafe is needed to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // An empty-string property is written as "" rather than omitted, so a read of this output
    // takes the direct-constructor path.
    writer.beginObject()
    writer.name("F01")
    this.stringAdapter.toJson(writer, value.f01)
    writer.name("F02")
    this.stringAdapter.toJson(writer, value.f02)
    writer.name("F03")
    this.stringAdapter.toJson(writer, value.f03)
    writer.name("F04")
    this.stringAdapter.toJson(writer, value.f04)
    writer.name("F05")
    this.stringAdapter.toJson(writer, value.f05)
    writer.name("F06")
    this.stringAdapter.toJson(writer, value.f06)
    writer.endObject()
  }
}
