/*
 * Converts HistorySpotTradeResponse to and from a JSON object with five keys, following the same
 * read, mask and construct sequence as the item adapter. fromJson accepts keys in any order, skips
 * unknown names and throws on an explicit null for any field except svcRspnList. It then calls the
 * plain constructor only when all five keys were seen, and otherwise uses a reflectively found
 * defaults constructor cached in constructorRef. Each svcRspnList entry is decoded and encoded by
 * whatever adapter Moshi supplies for HistorySpotTradeResponseItem.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistorySpotTradeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistorySpotTradeResponse>() {
  /**
   * Index order here, from apiTranKey at 0 to svcRspnList at 4, must stay in step with the when
   * branches and mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
      "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "apiErrYn")

  private val nullableListOfHistorySpotTradeResponseItemAdapter:
      JsonAdapter<List<HistorySpotTradeResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HistorySpotTradeResponseItem::class.java), emptySet(), "svcRspnList")

  @Volatile
  private var constructorRef: Constructor<HistorySpotTradeResponse>? = null

  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("HistorySpotTradeResponse").append(')') }

  override fun fromJson(reader: JsonReader): HistorySpotTradeResponse {
    var apiTranKey: String? = null
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<HistorySpotTradeResponseItem>? = null
    // Bit i is cleared when key i is read. If only apiRspnMsg is missing, bit 3 stays set and the
    // mask ends as 0xffffffe8, which takes the defaults path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
              "apiTranKey", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
              "apiErrYn", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
              "apiRspnCd", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
              "apiRspnMsg", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A null list is kept as is, unlike the other fields, which throw on null.
          svcRspnList = nullableListOfHistorySpotTradeResponseItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
        // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has its low five bits clear, meaning every key appeared, so the !! assertions
    // hold.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HistorySpotTradeResponse(
          apiTranKey = apiTranKey!!,
          apiErrYn = apiErrYn!!,
          apiRspnCd = apiRspnCd!!,
          apiRspnMsg = apiRspnMsg!!,
          svcRspnList = svcRspnList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          HistorySpotTradeResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Parameters whose bit is still set in mask0 receive their declared defaults, and the final
      // null fills the marker parameter.
      localConstructor.newInstance(apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg, svcRspnList, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HistorySpotTradeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiTranKey")
    stringAdapter.toJson(writer, value_.apiTranKey)
    writer.name("apiErrYn")
    booleanAdapter.toJson(writer, value_.apiErrYn)
    writer.name("apiRspnCd")
    stringAdapter.toJson(writer, value_.apiRspnCd)
    writer.name("apiRspnMsg")
    stringAdapter.toJson(writer, value_.apiRspnMsg)
    writer.name("svcRspnList")
    nullableListOfHistorySpotTradeResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
