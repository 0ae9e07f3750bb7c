/*
 * Converts WalletOneOutModelResponse to and from a JSON object with five keys using Moshi.
 * fromJson matches each key against options and decodes it with the matching delegate adapter.
 * Each field it reads clears one bit of a mask. The mask then chooses between the plain
 * constructor and a cached reflective constructor that fills absent fields with the class
 * defaults. toJson writes all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletOneOutModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletOneOutModelResponse>() {

  /**
   * The key order here fixes the index selectName returns and the mask bit each field clears:
   * index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey",
      "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "apiErrYn")

  private val nullableListOfWalletOneOutModelResponseItemAdapter:
      JsonAdapter<List<WalletOneOutModelResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletOneOutModelResponseItem::class.java), emptySet(),
      "svcRspnList")

  @Volatile
  private var constructorRef: Constructor<WalletOneOutModelResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WalletOneOutModelResponse").append(')') }

  override fun fromJson(reader: JsonReader): WalletOneOutModelResponse {
    // Every bit starts set, and a set bit means its field was not read. If a key appears twice,
    // the later value overwrites the earlier one.
    var mask = -1
    var apiTranKey: String? = null
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<WalletOneOutModelResponseItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)){
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required string throws here instead of falling back to the
          // default.
          apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          // Unlike the other fields, a JSON null is accepted here and still clears the bit, so
          // null is passed rather than the default.
          svcRspnList = nullableListOfWalletOneOutModelResponseItemAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // The mask matches only when the low five bits are all cleared, which means every key
    // appeared. For example, reading only apiTranKey and apiErrYn leaves 0xfffffffc, which takes
    // the reflective path.
    if (mask == 0xffffffe0.toInt()) {
      return WalletOneOutModelResponse(
        apiTranKey = apiTranKey!!,
        apiErrYn = apiErrYn!!,
        apiRspnCd = apiRspnCd!!,
        apiRspnMsg = apiRspnMsg!!,
        svcRspnList = svcRspnList
      )
    } else {
      // The reflective constructor takes the five values, the mask and a marker. Each set mask bit
      // makes it use the class default for that parameter. It is looked up once and kept in
      // constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:  WalletOneOutModelResponse::class.java.getDeclaredConstructor(
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg, svcRspnList, mask, null)
    }
  }

  /**
   * Throws on a null value. Every key, including svcRspnList, is written each time.
   */
  override fun toJson(writer: JsonWriter, value_: WalletOneOutModelResponse?) {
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
    nullableListOfWalletOneOutModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
