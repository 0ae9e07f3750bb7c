/*
 * Converts JSON objects to and from SpotDetailBalanceResponse with Moshi, nesting
 * SpotDetailBalanceResponseItem entries under svcRspnList. fromJson clears one bit of mask0 for
 * each known key it reads and skips unknown keys. If all five keys are present, it calls the
 * constructor directly; otherwise it calls the cached default-aware constructor by reflection with
 * the mask. toJson writes all five fields in options order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotDetailBalanceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpotDetailBalanceResponse>() {
  /**
   * The index that selectName returns picks the when branch and the mask bit, from apiTranKey at
   * bit 0 to svcRspnList at bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
      "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "apiErrYn")

  private val nullableListOfSpotDetailBalanceResponseItemAdapter:
      JsonAdapter<List<SpotDetailBalanceResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SpotDetailBalanceResponseItem::class.java), emptySet(), "svcRspnList")

  @Volatile
  private var constructorRef: Constructor<SpotDetailBalanceResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SpotDetailBalanceResponse)"

  override fun fromJson(reader: JsonReader): SpotDetailBalanceResponse {
    var apiTranKey: String? = null
    // False rather than null, because the reflective constructor declares this parameter as a
    // primitive boolean.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<SpotDetailBalanceResponseItem>? = null
    // Every bit starts set; a bit cleared means that field was read, and a bit left set asks the
    // constructor for that parameter's default.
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
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Explicit JSON nulls for the four scalar fields are rejected through
          // Util.unexpectedNull instead of falling back to a default.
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
          // The only field that accepts null; an explicit null still clears bit 4.
          svcRspnList = nullableListOfSpotDetailBalanceResponseItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body holding only apiTranKey and apiErrYn clears bits 0 and 1, so the mask is
    // 0xfffffffc, which fails this test and takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SpotDetailBalanceResponse(
          apiTranKey = apiTranKey!!,
          apiErrYn = apiErrYn!!,
          apiRspnCd = apiRspnCd!!,
          apiRspnMsg = apiRspnMsg!!,
          svcRspnList = svcRspnList)
    } else {
      // Reflectively invoke the synthetic defaults constructor (the `DefaultConstructorMarker`
      // parameter makes this the default-aware one, not the primary).
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SpotDetailBalanceResponse> =
          this.constructorRef ?:
          SpotDetailBalanceResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Null slots for absent strings are replaced by defaults for the bits that are still set;
      // the final null fills the marker parameter.
      return localConstructor.newInstance(apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg, svcRspnList,
          mask0, null)
    }
  }

  /**
   * svcRspnList may be null and is passed unchanged to the nullable list adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SpotDetailBalanceResponse?) {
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
    nullableListOfSpotDetailBalanceResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
