/*
 * Converts OrderAbleAmountQuantityModel to and from JSON objects with Moshi. fromJson matches keys
 * against options and reads each value through stringAdapter. It records in a bitmask which of the
 * nine keys appeared, and that mask picks either the plain constructor or a cached reflective one
 * that fills the missing fields with defaults. toJson writes all nine keys in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderAbleAmountQuantityModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderAbleAmountQuantityModel>() {
  /**
   * The key order here sets the indices that selectName returns, and those must match the when
   * branches and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("F01",
      "F02",
      "F03",
      "F04",
      "F05",
      "F06",
      "F07",
      "F08",
      "F09")

  /**
   * This one String adapter serves all nine fields, and fromJson rejects any null it returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  /**
   * Caches the default-argument constructor after its first lookup; if two threads race, the
   * lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<OrderAbleAmountQuantityModel>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OrderAbleAmountQuantityModel").append(')') 
  }

  override fun fromJson(reader: JsonReader): OrderAbleAmountQuantityModel {
    var f01: String? = null
    var f02: String? = null
    var f03: String? = null
    var f04: String? = null
    var f05: String? = null
    var f06: String? = null
    var f07: String? = null
    var f08: String? = null
    var f09: String? = null
    // Starts with every bit set, and bit n is cleared when the key at options index n is read, so
    // a set bit marks an absent field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the empty-string
          // default.
          f01 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F01", "F01", reader)
          // If a key repeats, the later value replaces the earlier one, and clearing an already
          // cleared bit changes nothing.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          f02 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F02", "F02", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          f03 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F03", "F03", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          f04 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F04", "F04", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          f05 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F05", "F05", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          f06 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F06", "F06", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          f07 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F07", "F07", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          f08 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F08", "F08", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          f09 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("F09", "F09", reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped as well, or the next selectName would land on it instead
          // of on a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0x1ff means the low nine bits are all cleared, so every key appeared and none of the !!
    // assertions below can fail.
    return if (mask0 == 0x1ff.inv()) {
      OrderAbleAmountQuantityModel(
        f01 = f01!!,
        f02 = f02!!,
        f03 = f03!!,
        f04 = f04!!,
        f05 = f05!!,
        f06 = f06!!,
        f07 = f07!!,
        f08 = f08!!,
        f09 = f09!!,
      )
    } else {
      // Example: when only F01 and F03 arrive, mask0 is ~0x5. The bits for F02 and F04 to F09 stay
      // set, and the Kotlin default-argument constructor gives those fields "".
      val localConstructor: Constructor<OrderAbleAmountQuantityModel> = constructorRef ?:
          OrderAbleAmountQuantityModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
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
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderAbleAmountQuantityModel?) {
    // Writing a nullable value requires wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it is empty, so the output always holds all nine keys.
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
