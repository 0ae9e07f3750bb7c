/*
 * Converts OrderAbleAmountQuantityModelResponseItem to and from JSON with Moshi. fromJson matches
 * each key against options, reads its value through the string, boolean or list adapter, and
 * clears one bit in mask0 for each field seen. If all eight keys arrived, it calls the primary
 * constructor. Otherwise it passes mask0 to the default-argument constructor, which is found once
 * by reflection and cached in constructorRef, so absent fields take their declared defaults.
 * toJson writes all eight keys in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderAbleAmountQuantityModelResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderAbleAmountQuantityModelResponseItem>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for svcTranKey
   * through 7 for svcRspnData, or -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
      "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "svcErrYn")

  /**
   * This adapter is nullable, so an explicit JSON null for svcRspnData is accepted rather than
   * rejected.
   */
  private val nullableListOfOrderAbleAmountQuantityModelAdapter: JsonAdapter<List<OrderAbleAmountQuantityModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderAbleAmountQuantityModel::class.java),
      emptySet(), "svcRspnData")

  @Volatile
  private var constructorRef: Constructor<OrderAbleAmountQuantityModelResponseItem>? = null

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("OrderAbleAmountQuantityModelResponseItem").append(')') }

  override fun fromJson(reader: JsonReader): OrderAbleAmountQuantityModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // This false is not used when svcErrYn is missing, because its mask bit stays set and the
    // constructor substitutes the default true.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<OrderAbleAmountQuantityModel>? = null
    // A set bit means the field was not seen. Field i clears bit 1 shl i, so svcRspnCd at index 3
    // clears 0x0008.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            svcTranKey = stringAdapter.fromJson(reader)
            if (svcTranKey == null) {
                // A JSON null for any string or boolean field throws here instead of falling back
                // to the default.
                throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
            }
            mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
            svcId = stringAdapter.fromJson(reader)
            if (svcId == null) {
                throw Util.unexpectedNull("svcId", "svcId", reader)
            }
            mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
            svcErrYn = booleanAdapter.fromJson(reader)
            if (svcErrYn == null) {
                throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
            }
            mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
            svcRspnCd = stringAdapter.fromJson(reader)
            if (svcRspnCd == null) {
                throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
            }
            mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
            svcRspnMsg = stringAdapter.fromJson(reader)
            if (svcRspnMsg == null) {
                throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
            }
            mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
            svcRspnPageSize = stringAdapter.fromJson(reader)
            if (svcRspnPageSize == null) {
                throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
            }
            mask0 = mask0 and 0x0020.inv()
        }
        6 -> {
            svcNextPageSn = stringAdapter.fromJson(reader)
            if (svcNextPageSn == null) {
                throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
            }
            mask0 = mask0 and 0x0040.inv()
        }
        7 -> {
            // There is no null check, so a JSON null is stored and its bit is still cleared,
            // giving the same null the default would.
            svcRspnData = nullableListOfOrderAbleAmountQuantityModelAdapter.fromJson(reader)
            mask0 = mask0 and 0x0080.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and the value are skipped so the reader stays positioned at the next
            // key.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When every key was present, the eight low bits are cleared, leaving 0xffffff00; the !! below
    // then cannot fail, since each string and boolean was null-checked when read.
    if (mask0 == 0xffffff00.toInt()) {
      return OrderAbleAmountQuantityModelResponseItem(
        svcTranKey = svcTranKey!!,
        svcId = svcId!!,
        svcErrYn = svcErrYn!!,
        svcRspnCd = svcRspnCd!!,
        svcRspnMsg = svcRspnMsg!!,
        svcRspnPageSize = svcRspnPageSize!!,
        svcNextPageSn = svcNextPageSn!!,
        svcRspnData = svcRspnData
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic default-args constructor.
      val localConstructor: Constructor<OrderAbleAmountQuantityModelResponseItem> = this.constructorRef
          ?: OrderAbleAmountQuantityModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace. For example, with only
      // svcRspnPageSize absent, mask0 is 0xffffff20, so that field gets the default empty string
      // while the others keep the read values; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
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

  override fun toJson(writer: JsonWriter, value: OrderAbleAmountQuantityModelResponseItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written every time, in the same order as options, and default values are
    // written like any other value.
    writer.beginObject()
    writer.name("svcTranKey")
    stringAdapter.toJson(writer, value.svcTranKey)
    writer.name("svcId")
    stringAdapter.toJson(writer, value.svcId)
    writer.name("svcErrYn")
    booleanAdapter.toJson(writer, value.svcErrYn)
    writer.name("svcRspnCd")
    stringAdapter.toJson(writer, value.svcRspnCd)
    writer.name("svcRspnMsg")
    stringAdapter.toJson(writer, value.svcRspnMsg)
    writer.name("svcRspnPageSize")
    stringAdapter.toJson(writer, value.svcRspnPageSize)
    writer.name("svcNextPageSn")
    stringAdapter.toJson(writer, value.svcNextPageSn)
    writer.name("svcRspnData")
    nullableListOfOrderAbleAmountQuantityModelAdapter.toJson(writer, value.svcRspnData)
    writer.endObject()
  }
}
