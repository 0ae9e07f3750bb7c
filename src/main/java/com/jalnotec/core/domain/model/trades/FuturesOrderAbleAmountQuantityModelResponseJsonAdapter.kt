/*
 * Converts between JSON objects and FuturesOrderAbleAmountQuantityModelResponse, whose five keys
 * include svcRspnList, a list of response items. fromJson clears one bit of mask0 for each key it
 * reads and chooses the primary constructor when all five keys were present. When any key is
 * missing, it uses the reflective defaults constructor, which it caches in constructorRef. toJson
 * writes the five keys in the same fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FuturesOrderAbleAmountQuantityModelResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FuturesOrderAbleAmountQuantityModelResponse>() {
  /**
   * The index of each name in this list is the branch number in fromJson and the bit it clears,
   * from "apiTranKey" at 0 (0x01) to "svcRspnList" at 4 (0x10).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
      "apiRspnCd", "apiRspnMsg", "svcRspnList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "apiErrYn")

  private val nullableListOfFuturesOrderAbleAmountQuantityModelResponseItemAdapter:
      JsonAdapter<List<FuturesOrderAbleAmountQuantityModelResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FuturesOrderAbleAmountQuantityModelResponseItem::class.java), emptySet(), "svcRspnList")

  /**
   * Set on the first read that lacks a key and reused after that; it stays null if every input has
   * all five keys.
   */
  @Volatile
  private var constructorRef: Constructor<FuturesOrderAbleAmountQuantityModelResponse>? = null

  /**
   * 65 equals 21 for "GeneratedJsonAdapter(", plus 43 for the class name, plus 1 for ')'.
   */
  public override fun toString(): String =
      buildString(65) {
        append("GeneratedJsonAdapter(").append("FuturesOrderAbleAmountQuantityModelResponse")
            .append(')')
      }

  public override
      fun fromJson(reader: JsonReader): FuturesOrderAbleAmountQuantityModelResponse {
    var apiTranKey: String? = null
    // The false is only a non-null placeholder for the primitive parameter; when the key is
    // absent, its set bit makes the constructor use its default.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList:
        List<FuturesOrderAbleAmountQuantityModelResponseItem>? = null
    // Starts as all ones; each key that is read clears its bit, so the bits left set name the
    // absent parameters.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiTranKey",
              "apiTranKey", reader)

          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          // An explicit null fails with an error naming the key, unlike an absent key, which falls
          // back to the default.
          apiErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrYn",
              "apiErrYn", reader)

          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          apiRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnCd",
              "apiRspnCd", reader)

          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          apiRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRspnMsg",
              "apiRspnMsg", reader)

          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          // Null is allowed for the list, and reading it still clears bit 0x10, so a JSON null
          // overrides the default.
          svcRspnList =
              nullableListOfFuturesOrderAbleAmountQuantityModelResponseItemAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 4 of -1 gives 0xFFFFFFE0, which is -32; repeated keys leave the mask
    // the same, and the last value read is used.
    return if (mask0 == -32) {
      // All parameters were present, use the primary constructor.
      apiTranKey as String
      @Suppress("UNCHECKED_CAST")
      FuturesOrderAbleAmountQuantityModelResponse(
        apiTranKey = apiTranKey,
        apiErrYn = apiErrYn as Boolean,
        apiRspnCd = apiRspnCd as String,
        apiRspnMsg = apiRspnMsg as String,
        svcRspnList = svcRspnList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FuturesOrderAbleAmountQuantityModelResponse> =
          this.constructorRef ?: FuturesOrderAbleAmountQuantityModelResponse::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the synthetic constructor which arguments to replace with defaults, and the
      // final null fills its marker parameter.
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

  public override fun toJson(writer: JsonWriter, value_: FuturesOrderAbleAmountQuantityModelResponse?) {
    // A null value is rejected; callers who need to write null must use nullSafe().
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
    // The list key is written even when the value is null, so the output always has all five keys.
    writer.name("svcRspnList")
    nullableListOfFuturesOrderAbleAmountQuantityModelResponseItemAdapter.toJson(writer,
        value_.svcRspnList)
    writer.endObject()
  }
}
