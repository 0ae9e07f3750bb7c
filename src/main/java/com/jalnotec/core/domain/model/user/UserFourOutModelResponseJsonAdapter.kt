/*
 * Reads and writes UserFourOutModelResponse as a JSON object with five fixed keys. fromJson walks
 * the object once, stores each known property and clears that property's bit in a mask. If every
 * property arrived, it calls the primary constructor. Otherwise it calls the default-arguments
 * constructor, found by reflection and cached in constructorRef, so absent keys take the class
 * defaults. toJson writes all five keys in the same order each time, and three delegate adapters
 * from the Moshi instance convert the individual values.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [UserFourOutModelResponse].
 *
 * Missing properties fall back to the defaults of [UserFourOutModelResponse] through its
 * synthetic default-arguments constructor, which is looked up once and cached.
 */
class UserFourOutModelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserFourOutModelResponse>() {
  /**
   * The key order here fixes the indices that selectName returns, so it must stay in step with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn","apiRspnCd",
    "apiRspnMsg", "svcRspnList")

  /**
   * One string adapter serves apiTranKey, apiRspnCd and apiRspnMsg alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
    "apiErrYn")

  private val listOfUserFourOutModelResponseItemAdapter: JsonAdapter<List<UserFourOutModelResponseItem>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, UserFourOutModelResponseItem::class.java),
      emptySet(), "svcRspnList")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others. If two threads miss at
   * once, each looks it up and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserFourOutModelResponse>? = null

  /**
   * A capacity of 46 is exactly the length of the appended text.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(UserFourOutModelResponse)")
  }

  override fun fromJson(reader: JsonReader): UserFourOutModelResponse? {
    var apiTranKey: String? = null
    // This starts as false, not null, because a missing key still passes this value to the
    // reflective constructor. A null for its primitive boolean parameter would make newInstance
    // throw.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<UserFourOutModelResponseItem>? = null
    // All bits start set, and reading a property clears its bit, so a bit left set marks a key
    // that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default. A repeated
          // key overwrites the earlier value.
          apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
            "apiTranKey", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
            "apiRspnCd", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
            "apiRspnMsg", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          svcRspnList = listOfUserFourOutModelResponseItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnList",
            "svcRspnList", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five properties were present.
    if (mask0 == 0xffffffe0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return UserFourOutModelResponse(apiTranKey!!, apiErrYn!!, apiRspnCd!!, apiRspnMsg!!,
        svcRspnList!!)
    } else {
      // For example, with only apiRspnMsg absent, mask0 ends as 0xffffffe8 with bit 0x08 still
      // set, so this path runs and the constructor substitutes the class default for that
      // argument.
      val localConstructor: Constructor<UserFourOutModelResponse> = this.constructorRef ?:
          UserFourOutModelResponse::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }

      return localConstructor.newInstance(apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg, svcRspnList, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserFourOutModelResponse?) {
    // Null is rejected here, so callers that must write null need the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("apiTranKey")
    stringAdapter.toJson(writer, value.apiTranKey)
    writer.name("apiErrYn")
    booleanAdapter.toJson(writer, value.apiErrYn)
    writer.name("apiRspnCd")
    stringAdapter.toJson(writer, value.apiRspnCd)
    writer.name("apiRspnMsg")
    stringAdapter.toJson(writer, value.apiRspnMsg)
    writer.name("svcRspnList")
    listOfUserFourOutModelResponseItemAdapter.toJson(writer, value.svcRspnList)
    writer.endObject()
  }
}
