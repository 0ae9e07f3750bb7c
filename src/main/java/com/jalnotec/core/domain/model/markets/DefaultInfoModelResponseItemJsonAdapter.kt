/*
 * Converts DefaultInfoModelResponseItem to and from JSON with Moshi. The constructor resolves one
 * adapter per value type up front. fromJson streams the object and records in a bit mask which of
 * the eight keys appeared. It then builds the item either through the plain constructor or through
 * the Kotlin defaults constructor, so absent keys fall back to the data class defaults. toJson
 * writes every property back under the same keys, and the cached reflective constructor is the
 * only state kept between calls.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class DefaultInfoModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultInfoModelResponseItem>() {
  /**
   * Key order here fixes the indices selectName returns, so the when branches and the mask bits in
   * fromJson depend on it; reordering one without the others misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId", "svcErrYn",
      "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  /**
   * One String adapter is shared by all six string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  /**
   * Uses the primitive boolean type, matching the non-null svcErrYn property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "svcErrYn")

  /**
   * svcRspnData is the one property whose JSON null is accepted rather than rejected.
   */
  private val nullableListOfDefaultInfoModelAdapter:
      JsonAdapter<List<DefaultInfoModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DefaultInfoModel::class.java), emptySet(), "svcRspnData")

  @Volatile
  private var constructorRef: Constructor<DefaultInfoModelResponseItem>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DefaultInfoModelResponseItem").append(')') }

  /**
   * Keys may arrive in any order, and a duplicate key simply overwrites the earlier value and
   * clears the same bit again.
   */
  override fun fromJson(reader: JsonReader): DefaultInfoModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<DefaultInfoModel>? = null
    // Starts with every bit set; each key read clears its own bit (bit 0 for svcTranKey up to bit
    // 7 for svcRspnData), so a bit still set later means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          svcTranKey = stringAdapter.fromJson(reader)
          // A JSON null for a non-null property fails here instead of falling back to the default.
          if (svcTranKey == null) {
            throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
          }
          // 0xfffffffe clears bit 0; the other branches clear bits 1 through 7 the same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          svcId = stringAdapter.fromJson(reader)
          if (svcId == null) {
            throw Util.unexpectedNull("svcId", "svcId", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          svcErrYn = booleanAdapter.fromJson(reader)
          if (svcErrYn == null) {
            throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          svcRspnCd = stringAdapter.fromJson(reader)
          if (svcRspnCd == null) {
            throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          svcRspnMsg = stringAdapter.fromJson(reader)
          if (svcRspnMsg == null) {
            throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          svcRspnPageSize = stringAdapter.fromJson(reader)
          if (svcRspnPageSize == null) {
            throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader)
          if (svcNextPageSn == null) {
            throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // No null check here, so a JSON null is kept and bit 7 is still cleared.
          svcRspnData = nullableListOfDefaultInfoModelAdapter.fromJson(reader)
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
    // 0xffffff00 means all eight low bits were cleared, so every key appeared.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return DefaultInfoModelResponseItem(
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
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DefaultInfoModelResponseItem> =
          this.constructorRef ?: DefaultInfoModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If only svcId and svcRspnData arrived, bits 1 and 7 are cleared and mask0 is 0xffffff7d.
      // The constructor then substitutes "-1" or false for the six other properties, ignoring the
      // values passed for them, and the trailing null fills the marker parameter.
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
   * Writes all eight keys in the same order as options, skipping none even when a value equals its
   * default.
   */
  override fun toJson(writer: JsonWriter, value_: DefaultInfoModelResponseItem?) {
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
    nullableListOfDefaultInfoModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
