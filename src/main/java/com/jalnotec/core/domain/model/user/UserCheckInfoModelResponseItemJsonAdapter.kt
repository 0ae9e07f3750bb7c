/*
 * Converts between JSON objects and UserCheckInfoModelResponseItem with Moshi, mapping eight keys
 * to constructor parameters. fromJson reads keys in any order through adapters obtained from the
 * Moshi instance and clears one mask bit for each key it sees. When all eight keys appear it calls
 * the constructor directly; otherwise it uses a reflective constructor, cached in constructorRef,
 * that receives the mask so absent parameters take their defaults. toJson writes every property
 * back in a fixed order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserCheckInfoModelResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCheckInfoModelResponseItem>() {
  /**
   * Each key's position here is the index selectName returns, which picks both the branch and the
   * mask bit in fromJson, so reordering one without the other mismatches fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
      "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  /**
   * One String adapter serves all seven string properties, and the name argument is used in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "svcErrYn")

  private val nullableListOfUserCheckInfoModelAdapter:
      JsonAdapter<List<UserCheckInfoModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      UserCheckInfoModel::class.java), emptySet(), "svcRspnData")

  /**
   * Volatile so that a constructor found by one thread is visible to others; if two threads miss
   * the cache at once, each repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserCheckInfoModelResponseItem>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserCheckInfoModelResponseItem").append(')') }

  override fun fromJson(reader: JsonReader): UserCheckInfoModelResponseItem {
    // All bits start set, and reading a key clears its bit: bit 0 for svcTranKey through bit 7 for
    // svcRspnData. Any bit still set marks an absent key.
    var mask0 = -1
    var svcTranKey: String? = null
    var svcId: String? = null
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<UserCheckInfoModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property fails with an error naming the property and the
          // reader path, and a repeated key overwrites the earlier value.
          svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
              "svcTranKey", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
              "svcErrYn", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
              "svcRspnCd", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
              "svcRspnMsg", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          svcRspnPageSize = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // Unlike the other properties, an explicit null is accepted here and still counts as
          // present.
          svcRspnData = nullableListOfUserCheckInfoModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 is -1 with bits 0 to 7 cleared, so this holds only when every key was read, and
    // the non-null assertions below cannot fail.
    if (mask0 == 0xffffff00.toInt()) {
      return UserCheckInfoModelResponseItem(
        svcTranKey!!,
        svcId!!,
        svcErrYn!!,
        svcRspnCd!!,
        svcRspnMsg!!,
        svcRspnPageSize!!,
        svcNextPageSn!!,
        svcRspnData
      )
    } else {
      // Example: with only svcTranKey and svcErrYn present, mask0 is 0xfffffffa, so bits 1 and 3
      // to 7 stay set and those parameters take their defaults. The trailing Int and marker match
      // Kotlin's default-argument constructor.
      val localConstructor: Constructor<UserCheckInfoModelResponseItem> = this.constructorRef ?:
          UserCheckInfoModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          svcTranKey,
          svcId,
          svcErrYn,
          svcRspnCd,
          svcRspnMsg,
          svcRspnPageSize,
          svcNextPageSn,
          svcRspnData,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the properties in the options order, regardless of which keys the input contained.
   */
  override fun toJson(writer: JsonWriter, value_: UserCheckInfoModelResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("svcTranKey")
    stringAdapter.toJson(writer, value_.svcTranKey)
    writer.name("svcId")
    stringAdapter.toJson(writer, value_.svcId)
    writer.name("svcErrYn")
    booleanAdapter.toJson(writer, value_.svcErrYn)
    writer.name("svcRspnCd")
    stringAdapter.toJson(writer, value_.svcRspnCd)
    writer.name("svcRspnMsg")
    stringAdapter.toJson(writer, value_.svcRspnMsg)
    writer.name("svcRspnPageSize")
    stringAdapter.toJson(writer, value_.svcRspnPageSize)
    writer.name("svcNextPageSn")
    stringAdapter.toJson(writer, value_.svcNextPageSn)
    writer.name("svcRspnData")
    nullableListOfUserCheckInfoModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
