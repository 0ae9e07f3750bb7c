/*
 * Converts CancelSpotOrderModelResponseItem to and from JSON through Moshi, mapping eight keys
 * (seven strings or a boolean, plus a nullable list of CancelSpotOrderModel) onto constructor
 * parameters. fromJson reads keys in any order, records each key it sees in a bit mask, and then
 * chooses a constructor from that mask. If every key is present, it calls the primary constructor.
 * Otherwise it reflectively calls the Kotlin defaults constructor, which fills in the missing
 * parameters. toJson writes all eight keys back in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelSpotOrderModelResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelSpotOrderModelResponseItem>() {
  /**
   * The position of each name here is the index that selectName returns, and index n is also the
   * bit that fromJson clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
      "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  /**
   * A single String adapter serves all seven string fields; the trailing name is only the first of
   * those fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "svcErrYn")

  private val nullableListOfCancelSpotOrderModelAdapter:
      JsonAdapter<List<CancelSpotOrderModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CancelSpotOrderModel::class.java), emptySet(), "svcRspnData")

  @Volatile
  private var constructorRef: Constructor<CancelSpotOrderModelResponseItem>? = null

  override fun toString(): String = buildString(54) { 
      append("GeneratedJsonAdapter(").append("CancelSpotOrderModelResponseItem").append(')') }

  override fun fromJson(reader: JsonReader): CancelSpotOrderModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // This starts as false rather than null because the defaults constructor takes a primitive
    // boolean, and reflection rejects null for a primitive parameter; if the key is missing, its
    // mask bit stays set and the constructor supplies its own default instead.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<CancelSpotOrderModel>? = null
    // All 32 bits start set, and each recognised key clears its own bit, so any bit still set
    // after the loop means that key was absent.
    var mask0 = -1
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, and the bit stays
    // cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so extra fields never break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field fails immediately with an error that names the field
          // and the reader path.
          svcTranKey = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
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
          // This is the only field that accepts a JSON null, and its bit is cleared even then, so
          // an explicit null replaces any default.
          svcRspnData = nullableListOfCancelSpotOrderModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // All fields present: use the primary constructor, otherwise the defaults-aware one.
    return if (mask0 == -256) {
      // -256 is 0xFFFFFF00, meaning bits 0 through 7 are all cleared because all eight keys were
      // read, so each !! only restates what the mask has already proved.
      CancelSpotOrderModelResponseItem(
        svcTranKey = svcTranKey!!,
        svcId = svcId!!,
        svcErrYn = svcErrYn!!,
        svcRspnCd = svcRspnCd!!,
        svcRspnMsg = svcRspnMsg!!,
        svcRspnPageSize = svcRspnPageSize!!,
        svcNextPageSn = svcNextPageSn!!,
        svcRspnData = svcRspnData
      )
    } else {
      // For example, if svcNextPageSn (index 6) is missing, bit 6 stays set, giving 0xFFFFFF40 =
      // -192; the defaults constructor then ignores the null passed for it and uses the default.
      val localConstructor: Constructor<CancelSpotOrderModelResponseItem> =
          this.constructorRef ?:
          CancelSpotOrderModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask fills the Int slot, and the final null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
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

  override fun toJson(writer: JsonWriter, value_: CancelSpotOrderModelResponseItem?) {
    // A null root value is rejected here; to write a nullable value, callers must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written every time, in options order, including fields that still hold
    // their default values.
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
    nullableListOfCancelSpotOrderModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
