/*
 * Converts HistorySpotTradeResponseItem to and from a JSON object with eight named keys. It uses
 * Moshi adapters fetched once at construction for the strings, the boolean and the nested
 * HistorySpotTrade list. fromJson reads keys in any order, skips unknown ones and rejects an
 * explicit null for every field except svcRspnData. It records which keys appeared in a bit mask,
 * and that mask chooses between the plain constructor and a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistorySpotTradeResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistorySpotTradeResponseItem>() {
  /**
   * The position of each name fixes the index selectName returns, from 0 for svcTranKey to 7 for
   * svcRspnData, so reordering names needs matching changes to the when branches and their mask
   * bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
      "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "svcErrYn")

  /**
   * This is the only adapter whose null result is kept, so svcRspnData may be null either from a
   * JSON null or from a missing key.
   */
  private val nullableListOfHistorySpotTradeAdapter:
      JsonAdapter<List<HistorySpotTrade>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      HistorySpotTrade::class.java), emptySet(), "svcRspnData")

  @Volatile
  private var constructorRef: Constructor<HistorySpotTradeResponseItem>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HistorySpotTradeResponseItem").append(')') }

  override fun fromJson(reader: JsonReader): HistorySpotTradeResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // svcErrYn starts as false rather than null, but bit 2 of the mask, not this value, decides
    // whether the constructor default is used.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<HistorySpotTrade>? = null
    // Every bit starts set, and bit i is cleared when the key at index i is read. For example,
    // reading only svcTranKey and svcErrYn clears bits 0 and 2, leaving 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of falling back to the default; only a missing key
          // lets the default apply.
          svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
              "svcTranKey", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
              "svcErrYn", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
              "svcRspnCd", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
              "svcRspnMsg", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn",
              "svcNextPageSn", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          svcRspnData = nullableListOfHistorySpotTradeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
        // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means the low eight bits are all cleared, so every key was present and the !!
    // assertions cannot fail. A repeated key clears the same bit again, and its last value wins.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HistorySpotTradeResponseItem(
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
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          HistorySpotTradeResponseItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Each still-set bit in mask0 makes that parameter take its declared default, so the null or
      // false placeholder passed for it is ignored. The trailing null fills the marker parameter.
      localConstructor.newInstance(svcTranKey, svcId, svcErrYn, svcRspnCd, svcRspnMsg, svcRspnPageSize,
          svcNextPageSn, svcRspnData, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HistorySpotTradeResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when svcRspnData is null, and the order matches options.
    writer.beginObject()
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
    nullableListOfHistorySpotTradeAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
