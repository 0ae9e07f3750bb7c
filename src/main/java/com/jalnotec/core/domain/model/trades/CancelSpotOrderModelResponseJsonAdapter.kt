/*
 * Reads and writes CancelSpotOrderModelResponse JSON through Moshi: four outer fields (a
 * transaction key, an error flag, a response code and a message) plus a nullable list of items.
 * The list is decoded by whatever adapter Moshi supplies for
 * List<CancelSpotOrderModelResponseItem>, so each element is parsed independently of this class.
 * fromJson tracks which of the five keys it has seen in a bit mask. That mask decides between the
 * primary constructor and the cached reflective defaults constructor. toJson emits all five keys
 * in options order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelSpotOrderModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelSpotOrderModelResponse>() {
  /**
   * selectName returns indices 0 to 4 in this order, and each index is the mask bit that the
   * matching branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
      "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  /**
   * This is a primitive boolean adapter, so apiErrYn cannot be read from a JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "apiErrYn")

  private val nullableListOfCancelSpotOrderModelResponseItemAdapter:
      JsonAdapter<List<CancelSpotOrderModelResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CancelSpotOrderModelResponseItem::class.java), emptySet(), "svcRspnList")

  /**
   * This caches the defaults constructor after the first lookup so later partial reads skip the
   * reflection.
   */
  @Volatile
  private var constructorRef: Constructor<CancelSpotOrderModelResponse>? = null

  override fun toString(): String = buildString(50) { 
      append("GeneratedJsonAdapter(").append("CancelSpotOrderModelResponse").append(')') }

  override fun fromJson(reader: JsonReader): CancelSpotOrderModelResponse {
    var apiTranKey: String? = null
    // The value is false and not null so that the primitive boolean parameter of the defaults
    // constructor can always receive a value.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<CancelSpotOrderModelResponseItem>? = null
    // Starting from -1, reading key n clears bit n, and any bits left set mark parameters that
    // should take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys and their values are skipped rather than raising an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a non-null key carries JSON null, reading stops with an unexpectedNull error for
          // that field.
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
          // A JSON null is accepted for svcRspnList, and reading the key still clears bit 4.
          svcRspnList = nullableListOfCancelSpotOrderModelResponseItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // All fields present: use the primary constructor, otherwise the defaults-aware one.
    return if (mask0 == -32) {
      // -32 is 0xFFFFFFE0, which means all five low bits were cleared and every key was present.
      CancelSpotOrderModelResponse(
        apiTranKey = apiTranKey!!,
        apiErrYn = apiErrYn!!,
        apiRspnCd = apiRspnCd!!,
        apiRspnMsg = apiRspnMsg!!,
        svcRspnList = svcRspnList
      )
    } else {
      // For example, if apiRspnMsg (index 3) is missing, the mask becomes 0xFFFFFFE8 = -24; bit 3
      // stays set, so the defaults constructor fills that parameter in.
      val localConstructor: Constructor<CancelSpotOrderModelResponse> =
          this.constructorRef ?:
          CancelSpotOrderModelResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments follow the declared parameter order, followed by the mask and a null for the
      // marker parameter.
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

  override fun toJson(writer: JsonWriter, value_: CancelSpotOrderModelResponse?) {
    if (value_ == null) {
      // Null input is refused here; nullable values are handled by wrapping this adapter with
      // nullSafe().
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
    nullableListOfCancelSpotOrderModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
