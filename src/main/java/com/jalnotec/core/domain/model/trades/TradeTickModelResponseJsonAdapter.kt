/*
 * Converts TradeTickModelResponse, made of API-level status fields and a list of
 * TradeTickModelResponseItem entries, to and from JSON with Moshi. fromJson accepts keys in any
 * order, passes each value to a string, boolean or list adapter, and tracks which keys were
 * present in a mask. List elements are decoded by whatever adapter this Moshi instance supplies
 * for TradeTickModelResponseItem. Missing keys take the class's own defaults through a cached
 * constructor that receives the mask.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class TradeTickModelResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TradeTickModelResponse>() {
  /**
   * The positions here are the when branch numbers and mask bits 0 to 4 in fromJson, so the three
   * must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "apiTranKey", "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "apiErrYn")

  /**
   * Each list entry is a full nested item object, decoded through the adapter Moshi resolves for
   * TradeTickModelResponseItem.
   */
  private val nullableListOfTradeTickModelResponseItemAdapter:
      JsonAdapter<List<TradeTickModelResponseItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TradeTickModelResponseItem::class.java), emptySet(), "svcRspnList")

  @Volatile
  private var constructorRef: Constructor<TradeTickModelResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TradeTickModelResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TradeTickModelResponse {
    var apiTranKey: String? = null
    // false is only a placeholder; if apiErrYn is absent, bit 1 stays set and the class default
    // replaces it.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<TradeTickModelResponseItem>? = null
    // Bits 0 to 4 start set and are cleared as apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and
    // svcRspnList are read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any string or boolean property throws instead of falling back to the
          // default.
          apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
              "apiTranKey", reader)

          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
              "apiErrYn", reader)

          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
              "apiRspnCd", reader)

          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
              "apiRspnMsg", reader)

          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // Null is accepted for svcRspnList and still counts as present.
          svcRspnList = nullableListOfTradeTickModelResponseItemAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is the mask with bits 0 to 4 cleared, meaning all five keys were seen;
    // {"apiErrYn":true} leaves 0xfffffffd and goes to the else branch.
    if (mask == 0xffffffe0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TradeTickModelResponse(
        apiTranKey!!,
        apiErrYn!!,
        apiRspnCd!!,
        apiRspnMsg!!,
        svcRspnList
      )
    } else {
      // Looked up once by the five property types plus the Int mask and marker parameter, then
      // cached; a concurrent first call may repeat the lookup.
      val localConstructor: Constructor<TradeTickModelResponse> = this.constructorRef ?:
          TradeTickModelResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Properties whose bit is still set receive their declared default whatever placeholder is
      // passed; the trailing null fills the marker.
      return localConstructor.newInstance(
          apiTranKey,
          apiErrYn,
          apiRspnCd,
          apiRspnMsg,
          svcRspnList,
          mask,
          null
      )
    }
  }

  /**
   * Null input throws; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: TradeTickModelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five properties are written in options order, so keys missing from the input come back
    // out with their default values.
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
    nullableListOfTradeTickModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
