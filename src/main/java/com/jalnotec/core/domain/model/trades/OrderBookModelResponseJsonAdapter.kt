/*
 * Converts between a JSON object and OrderBookModelResponse for Moshi. fromJson reads the keys in
 * any order and records which of the five fields it saw in a bit mask. It then either calls the
 * normal constructor or, when some key was absent, calls the defaults constructor through
 * reflection so Kotlin fills in the missing values. toJson writes the five keys in a fixed order.
 * The only state kept between calls is the cached reflective constructor.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderBookModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderBookModelResponse>() {
  /**
   * The position of each name here is the index selectName returns, and that index is also the
   * mask bit the matching branch clears, so reordering this list changes both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
      "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "apiErrYn")

  private val nullableListOfOrderBookResponseItemAdapter:
      JsonAdapter<List<OrderBookResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderBookResponseItem::class.java),
      emptySet(), "svcRspnList")

  /**
   * Looked up on the first partial object and reused after that. Volatile makes the cached value
   * visible to other threads, though two threads may both look it up before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<OrderBookModelResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OrderBookModelResponse").append(')') }

  override fun fromJson(reader: JsonReader): OrderBookModelResponse {
    var apiTranKey: String? = null
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<OrderBookResponseItem>? = null
    // All bits start set, and each key read clears its own bit. For example, with only apiTranKey
    // and apiRspnCd present, bits 0 and 2 are cleared, giving 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          apiTranKey = stringAdapter.fromJson(reader)
          if (apiTranKey == null) {
            // An explicit JSON null for a non-null field fails the whole parse instead of falling
            // back to the default.
            throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          apiErrYn = booleanAdapter.fromJson(reader)
          if (apiErrYn == null) {
            throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader)
          if (apiRspnCd == null) {
            throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader)
          if (apiRspnMsg == null) {
            throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A null list is accepted, and its bit is still cleared, so an explicit null replaces
          // the default value.
          svcRspnList = nullableListOfOrderBookResponseItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // This equals the mask only when the low five bits are all cleared, meaning every key was
    // present.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OrderBookModelResponse(
        apiTranKey = apiTranKey!!,
        apiErrYn = apiErrYn!!,
        apiRspnCd = apiRspnCd!!,
        apiRspnMsg = apiRspnMsg!!,
        svcRspnList = svcRspnList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderBookModelResponse> = this.constructorRef ?:
          OrderBookModelResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with their declared
      // defaults. In the 0xfffffffa case, apiErrYn, apiRspnMsg and svcRspnList get their defaults,
      // and the false or null placeholders passed for them are ignored.
      localConstructor.newInstance(
          apiTranKey,
          apiErrYn,
          apiRspnCd,
          apiRspnMsg,
          svcRspnList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderBookModelResponse?) {
    if (value_ == null) {
      // Null is refused here, so callers needing nullable output must wrap the adapter.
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
    nullableListOfOrderBookResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
