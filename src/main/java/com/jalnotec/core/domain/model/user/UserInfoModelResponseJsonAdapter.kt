/*
 * Reads and writes UserInfoModelResponse as a JSON object with five keys, passing each value to a
 * string, boolean or list adapter obtained from Moshi. fromJson records in a bit mask which keys
 * it saw; with all five it calls the constructor directly, otherwise it uses a reflected defaults
 * constructor cached in constructorRef, so absent keys take default values.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoModelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfoModelResponse>() {
  /**
   * The key order sets the index selectName returns, 0 for apiTranKey up to 4 for svcRspnList,
   * which the when branches and the mask bits in fromJson depend on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("apiTranKey", "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "apiErrYn")

  private val listOfUserInfoModelResponseItemAdapter:
      JsonAdapter<List<UserInfoModelResponseItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserInfoModelResponseItem::class.java), emptySet(), "svcRspnList")

  @Volatile
  private var constructorRef: Constructor<UserInfoModelResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserInfoModelResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UserInfoModelResponse {
    var result0: String? = null
    // Starts as false, not null, because newInstance cannot pass null to the primitive boolean
    // parameter; when apiErrYn is absent its mask bit makes the constructor ignore this value.
    var result1: Boolean? = false
    var result2: String? = null
    var result3: String? = null
    var result4: List<UserInfoModelResponseItem>? = null
    // All bits start set and reading a key clears its bit, bit 0 for apiTranKey through bit 4 for
    // svcRspnList; a repeated key overwrites the earlier value, and a JSON null for a known key
    // throws.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // apiTranKey
          result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
              "apiTranKey", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // apiErrYn
          result1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
              "apiErrYn", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // apiRspnCd
          result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
              "apiRspnCd", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // apiRspnMsg
          result3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
              "apiRspnMsg", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // svcRspnList
          result4 = listOfUserInfoModelResponseItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcRspnList", "svcRspnList", reader)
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
    // 0xffffffe0 means bits 0 to 4 are all clear, so every key was read; if only svcRspnList is
    // missing, the mask ends as 0xfffffff0 and the else branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // Non-null value `result0` was initialized via `mask0`.
      @Suppress("UNCHECKED_CAST")
      UserInfoModelResponse(
        apiTranKey = result0 as String,
        apiErrYn = result1!!,
        apiRspnCd = result2!!,
        apiRspnMsg = result3!!,
        svcRspnList = result4!!
      )
    } else {
      // Each low bit still set in mask0 tells the defaults constructor to use that parameter's
      // default, and the final null fills its marker parameter; reading only apiTranKey and
      // apiErrYn leaves 0xfffffffc, so the other three take defaults.
      @Suppress("UNCHECKED_CAST",  "RedundantSuppression")
      val localConstructor: Constructor<UserInfoModelResponse> =
          this.constructorRef ?:
          UserInfoModelResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoModelResponse?) {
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
    listOfUserInfoModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
    writer.endObject()
  }
}
