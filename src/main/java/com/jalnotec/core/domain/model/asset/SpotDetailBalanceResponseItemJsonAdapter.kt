/*
 * Converts JSON objects to and from SpotDetailBalanceResponseItem with Moshi, including a nested
 * list of SpotDetailBalance. fromJson matches each key against options, hands the value to a
 * String, Boolean or list adapter, and clears one bit of mask0 per field found. The final mask
 * chooses between calling the constructor directly and calling the default-aware constructor by
 * reflection, which is cached in constructorRef. toJson writes the eight fields back without any
 * mask logic.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotDetailBalanceResponseItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpotDetailBalanceResponseItem>() {
  /**
   * selectName returns a name's index in this list, so the order must match the when branches and
   * their bits: index 0 clears bit 0, and so on up to index 7 and bit 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "svcTranKey", "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize",
      "svcNextPageSn", "svcRspnData")

  /**
   * This one String adapter reads and writes all six string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "svcErrYn")

  private val nullableListOfSpotDetailBalanceAdapter:
      JsonAdapter<List<SpotDetailBalance>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SpotDetailBalance::class.java), emptySet(), "svcRspnData")

  @Volatile
  private var constructorRef: Constructor<SpotDetailBalanceResponseItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SpotDetailBalanceResponseItem)"

  override fun fromJson(reader: JsonReader): SpotDetailBalanceResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // Starts at false, not null, because the defaults constructor takes a primitive boolean, and
    // reflection cannot pass null for it when the key is absent.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<SpotDetailBalance>? = null
    // Starts with every bit set; each field found clears its bit, so a low bit still set marks a
    // parameter the constructor must default.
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
          // A JSON null here fails through Util.unexpectedNull with the field name and reader
          // path; it does not fall back to a default.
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
          svcRspnPageSize = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // Null is accepted here, and an explicit null still clears bit 7, so null is passed as a
          // given value rather than defaulted.
          svcRspnData = nullableListOfSpotDetailBalanceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body lacking svcNextPageSn and svcRspnData leaves bits 6 and 7 set, which gives
    // 0xffffffc0 and takes the reflective path; a repeated key just overwrites its variable.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SpotDetailBalanceResponseItem(
          svcTranKey = svcTranKey!!,
          svcId = svcId!!,
          svcErrYn = svcErrYn!!,
          svcRspnCd = svcRspnCd!!,
          svcRspnMsg = svcRspnMsg!!,
          svcRspnPageSize = svcRspnPageSize!!,
          svcNextPageSn = svcNextPageSn!!,
          svcRspnData = svcRspnData)
    } else {
      // Reflectively invoke the synthetic defaults constructor (the `DefaultConstructorMarker`
      // parameter makes this the default-aware one, not the primary).
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SpotDetailBalanceResponseItem> =
          this.constructorRef ?:
          SpotDetailBalanceResponseItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Slots for missing fields hold null or false, and the constructor replaces them wherever
      // the mask bit is still set; the trailing null fills the marker parameter.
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
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SpotDetailBalanceResponseItem?) {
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
    nullableListOfSpotDetailBalanceAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
