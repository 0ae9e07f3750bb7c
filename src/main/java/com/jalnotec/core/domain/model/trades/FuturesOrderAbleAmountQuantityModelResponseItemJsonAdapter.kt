/*
 * Converts between JSON objects and FuturesOrderAbleAmountQuantityModelResponseItem, reading eight
 * known keys and skipping any others. While reading, fromJson clears one bit of mask0 for each key
 * it sees. If all eight keys were present it calls the primary constructor directly. Otherwise it
 * calls the class's synthetic defaults constructor through reflection, passing the mask so that
 * absent parameters take their declared defaults. The reflective constructor is looked up once and
 * cached in constructorRef, and toJson writes all eight keys back in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FuturesOrderAbleAmountQuantityModelResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<FuturesOrderAbleAmountQuantityModelResponseItem>() {
  /**
   * The position of each name is both the index selectName returns for it and the bit that branch
   * clears in mask0, so "svcTranKey" is 0 and bit 0x01, and "svcRspnData" is 7 and bit 0x80.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
      "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "svcErrYn")

  private val nullableListOfFuturesOrderAbleAmountQuantityModelAdapter:
      JsonAdapter<List<FuturesOrderAbleAmountQuantityModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FuturesOrderAbleAmountQuantityModel::class.java), emptySet(), "svcRspnData")

  /**
   * Filled on the first call that has a missing key and reused after that; concurrent first calls
   * may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<FuturesOrderAbleAmountQuantityModelResponseItem>? = null

  /**
   * Capacity 69 is the exact length: 21 for "GeneratedJsonAdapter(", plus 47 for the class name,
   * plus 1 for ')'.
   */
  public override fun toString(): String =
      buildString(69) {
        append("GeneratedJsonAdapter(").append("FuturesOrderAbleAmountQuantityModelResponseItem")
            .append(')')
      }

  public override
      fun fromJson(reader: JsonReader): FuturesOrderAbleAmountQuantityModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // The false here is a placeholder for the primitive boolean parameter, which cannot take null
    // through reflection; when the key is absent its mask bit stays set, so the constructor uses
    // its own default.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<FuturesOrderAbleAmountQuantityModel>? = null
    // All 32 bits start set, and each key that is read clears its bit; any bit still set marks a
    // parameter the defaults constructor must fill in.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with a message naming the key, while a missing key
          // is allowed and left to the default.
          svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
              "svcTranKey", reader)

          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
              reader)

          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
              "svcErrYn", reader)

          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
              "svcRspnCd", reader)

          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
              "svcRspnMsg", reader)

          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          svcRspnPageSize = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)

          mask0 = mask0 and (0x00000020).inv()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)

          mask0 = mask0 and (0x00000040).inv()
        }
        7 -> {
          // Unlike the other keys, null is accepted here, and the bit is still cleared, so an
          // explicit null replaces any default.
          svcRspnData = nullableListOfFuturesOrderAbleAmountQuantityModelAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all of bits 0 through 7 are cleared, -1 becomes 0xFFFFFF00, which is -256; a duplicate
    // key only clears an already cleared bit, and its later value wins.
    return if (mask0 == -256) {
      // All parameters were present, use the primary constructor.
      svcTranKey as String
      // These bare casts smart-cast the locals to non-null for the named arguments; a cleared bit
      // means a non-null value was stored.
      svcId as String
      @Suppress("UNCHECKED_CAST")
      FuturesOrderAbleAmountQuantityModelResponseItem(
        svcTranKey = svcTranKey,
        svcId = svcId,
        svcErrYn = svcErrYn as Boolean,
        svcRspnCd = svcRspnCd as String,
        svcRspnMsg = svcRspnMsg as String,
        svcRspnPageSize = svcRspnPageSize as String,
        svcNextPageSn = svcNextPageSn as String,
        svcRspnData = svcRspnData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FuturesOrderAbleAmountQuantityModelResponseItem> =
          this.constructorRef ?: FuturesOrderAbleAmountQuantityModelResponseItem::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Boolean::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing arguments are the mask of absent parameters and null for the marker parameter
      // that identifies the synthetic constructor.
      localConstructor.newInstance(
          svcTranKey,
          svcId,
          svcErrYn,
          svcRspnCd,
          svcRspnMsg,
          svcRspnPageSize,
          svcNextPageSn,
          svcRspnData,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FuturesOrderAbleAmountQuantityModelResponseItem?) {
    // A null value is refused here, so callers that need null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is always written, whether or not it was present in the parsed input.
    writer.name("svcTranKey")
    stringAdapter.toJson(writer, value_.svcTranKey)
    writer.name("svcId")
    stringAdapter.toJson(writer, value_.svcId)
    writer.name("svcErrYn")
    booleanAdapter.toJson(writer, value_.svcErrYn)
    writer.name("svcRspnCd")
    stringAdapter.toJson(writer, value_.svcRspnCd)
    writer.name("svcRspnMsg")
    stringAdapter.toJson(writer, value_.svcRspnMsg)
    writer.name("svcRspnPageSize")
    stringAdapter.toJson(writer, value_.svcRspnPageSize)
    writer.name("svcNextPageSn")
    stringAdapter.toJson(writer, value_.svcNextPageSn)
    writer.name("svcRspnData")
    nullableListOfFuturesOrderAbleAmountQuantityModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
