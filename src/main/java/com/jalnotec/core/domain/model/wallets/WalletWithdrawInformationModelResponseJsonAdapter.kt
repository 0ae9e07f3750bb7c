/*
 * Reads and writes WalletWithdrawInformationModelResponse as a JSON object whose svcRspnList holds
 * nested items. fromJson walks the keys and decodes each value through shared delegate adapters.
 * It records in a bit mask which of the five fields appeared. When all five appear it calls the
 * constructor directly; otherwise a cached defaults constructor fills in the rest. toJson emits
 * the five properties in a fixed order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WalletWithdrawInformationModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletWithdrawInformationModelResponse>() {
  /**
   * Index order here fixes which when branch and which mask bit, 0 through 4, each key maps to.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
      "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "apiErrYn")

  /**
   * List elements are decoded by whatever adapter moshi resolves for
   * WalletWithdrawInformationModelResponseItem; a JSON null list is kept as null.
   */
  private val nullableListOfWalletWithdrawInformationModelResponseItemAdapter:
      JsonAdapter<List<WalletWithdrawInformationModelResponseItem>?> =
      moshi.adapter<List<WalletWithdrawInformationModelResponseItem>?>(Types.newParameterizedType(List::class.java,
      WalletWithdrawInformationModelResponseItem::class.java), emptySet(), "svcRspnList")

  /**
   * Cached after the first reflective lookup and reused by later calls on any thread.
   */
  @Volatile
  private var constructorRef: Constructor<WalletWithdrawInformationModelResponse>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("WalletWithdrawInformationModelResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): WalletWithdrawInformationModelResponse {
    var apiTranKey: String? = null
    // false rather than null, so the primitive boolean parameter of the reflective constructor can
    // still be filled when apiErrYn is absent.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<WalletWithdrawInformationModelResponseItem>? = null
    // Starts with every bit set; each key read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
              "apiTranKey", reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
              "apiErrYn", reader)
          // Clears bit 1; a JSON null for apiErrYn throws instead of falling back to the default.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
              "apiRspnCd", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
              "apiRspnMsg", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // A null list is accepted and still marks svcRspnList as present, clearing bit 4.
          svcRspnList =
              nullableListOfWalletWithdrawInformationModelResponseItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 means bits 0 through 4 are all clear. For example, JSON with only apiTranKey and
    // svcRspnList clears bits 0 and 4, leaving 0xFFFFFFEE, so the defaults constructor supplies
    // apiErrYn, apiRspnCd and apiRspnMsg.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return WalletWithdrawInformationModelResponse(
        apiTranKey = apiTranKey as String,
        apiErrYn = apiErrYn as Boolean,
        apiRspnCd = apiRspnCd as String,
        apiRspnMsg = apiRspnMsg as String,
        svcRspnList = svcRspnList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletWithdrawInformationModelResponse> =
          this.constructorRef ?:
          WalletWithdrawInformationModelResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults, and the trailing
      // null occupies the marker parameter slot.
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

  /**
   * Keys are spelled as in the options table, so the written object can be read back by fromJson
   * into the same fields.
   */
  override fun toJson(writer: JsonWriter, value_: WalletWithdrawInformationModelResponse?) {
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
    nullableListOfWalletWithdrawInformationModelResponseItemAdapter.toJson(writer,
        value_.svcRspnList)
    writer.endObject()
  }
}
