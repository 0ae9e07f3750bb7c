/*
 * Converts EnterSpotOrderModelResponse to and from a JSON object with the keys apiTranKey,
 * apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList, using Moshi's string, boolean and item-list
 * adapters. fromJson reads the object once and clears one bit of a mask for each key it finds. If
 * all five keys were seen, it calls the plain constructor. Otherwise it calls a constructor found
 * by reflection, which takes the mask so that missing keys fall back to the class defaults. That
 * constructor is looked up once and cached in constructorRef. toJson always writes all five keys
 * in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnterSpotOrderModelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnterSpotOrderModelResponse>() {
  /**
   * The order of the keys here sets the indexes that selectName returns: 0 for apiTranKey up to 4
   * for svcRspnList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey",
      "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "apiErrYn")

  /**
   * The value this adapter reads is stored without a null check, so svcRspnList is the only key
   * that accepts an explicit JSON null.
   */
  private val nullableListOfEnterSpotOrderModelResponseItemAdapter:
      JsonAdapter<List<EnterSpotOrderModelResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EnterSpotOrderModelResponseItem::class.java),
      emptySet(), "svcRspnList")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EnterSpotOrderModelResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EnterSpotOrderModelResponse {
    var apiTranKey: String? = null
    // false only fills the primitive slot; if apiErrYn is absent, its mask bit stays set and the
    // constructor's own default is used instead.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<EnterSpotOrderModelResponseItem>? = null
    // Starts with every bit set, and bits 0 to 4 are cleared as their keys are read; a repeated
    // key overwrites the earlier value and its bit simply stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
              "apiTranKey", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
              "apiErrYn", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
              "apiRspnCd", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
              "apiRspnMsg", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          svcRspnList = nullableListOfEnterSpotOrderModelResponseItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read; if only
    // apiTranKey and apiRspnCd arrived, the mask is 0xfffffffa and the reflective branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnterSpotOrderModelResponse(
        apiTranKey = apiTranKey!!,
        apiErrYn = apiErrYn!!,
        apiRspnCd = apiRspnCd!!,
        apiRspnMsg = apiRspnMsg!!,
        svcRspnList = svcRspnList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EnterSpotOrderModelResponse> =
          this.constructorRef ?: EnterSpotOrderModelResponse::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that sets this constructor apart from the
      // plain one.
      return localConstructor.newInstance(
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

  override fun toJson(writer: JsonWriter, value_: EnterSpotOrderModelResponse?) {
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
    nullableListOfEnterSpotOrderModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }

  /**
   * Volatile so that a constructor cached by one thread is seen by the others; if two threads
   * race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<EnterSpotOrderModelResponse>? = null
}
