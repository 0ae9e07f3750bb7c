/*
 * Converts between JSON objects and UserCheckInfoModelResponse with Moshi, decoding svcRspnList
 * through the list adapter Moshi resolves for UserCheckInfoModelResponseItem elements. fromJson
 * clears one mask bit for each of the five keys it sees. If all five appeared it calls the
 * constructor directly; otherwise it invokes a cached reflective constructor that receives the
 * mask, so absent parameters take their defaults. toJson writes the five properties back in the
 * options order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserCheckInfoModelResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCheckInfoModelResponse>() {
  /**
   * Position in this list is the index selectName returns, which picks both the branch and the
   * mask bit: bit 0 for apiTranKey through bit 4 for svcRspnList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
      "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "apiErrYn")

  private val nullableListOfUserCheckInfoModelResponseItemAdapter:
      JsonAdapter<List<UserCheckInfoModelResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserCheckInfoModelResponseItem::class.java), emptySet(), "svcRspnList")

  @Volatile
  private var constructorRef: Constructor<UserCheckInfoModelResponse>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UserCheckInfoModelResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserCheckInfoModelResponse {
    var mask0 = -1
    var apiTranKey: String? = null
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<UserCheckInfoModelResponseItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options; both the name and its value are skipped,
      // so unknown keys never fail the parse.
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
          // An explicit null list is accepted and still clears bit 4.
          svcRspnList = nullableListOfUserCheckInfoModelResponseItemAdapter.fromJson(reader)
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
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, so this holds only when all five keys were read,
    // and the assertions below cannot fail.
    if (mask0 == 0xffffffe0.toInt()) {
      return UserCheckInfoModelResponse(
        apiTranKey!!,
        apiErrYn!!,
        apiRspnCd!!,
        apiRspnMsg!!,
        svcRspnList
      )
    } else {
      // Example: a body lacking svcRspnList leaves mask0 at 0xfffffff0, so bit 4 stays set and
      // that parameter takes its default. The lookup runs once, and constructorRef reuses it
      // afterwards.
      val localConstructor: Constructor<UserCheckInfoModelResponse> = this.constructorRef ?:
          UserCheckInfoModelResponse::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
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

  override fun toJson(writer: JsonWriter, value_: UserCheckInfoModelResponse?) {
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
    nullableListOfUserCheckInfoModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
