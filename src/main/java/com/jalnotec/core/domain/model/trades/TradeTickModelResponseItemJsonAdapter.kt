/*
 * Converts TradeTickModelResponseItem to and from JSON with Moshi. fromJson reads the object once
 * and passes each known key to the string, boolean or list adapter. It also records which keys
 * were present in a bit mask. When every key is present, the primary constructor is called
 * directly. Otherwise a constructor that also takes the mask is found by reflection and cached in
 * constructorRef, and Kotlin fills the missing properties with their declared defaults. toJson
 * writes all eight properties in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class TradeTickModelResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<TradeTickModelResponseItem>() {
  /**
   * Key order fixes the indexes selectName returns, so the when branches and the mask bits in
   * fromJson depend on it; reordering entries means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "svcTranKey", "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize",
      "svcNextPageSn", "svcRspnData")

  /**
   * One String adapter serves all six string properties; the name argument only labels the
   * property in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "svcErrYn")

  private val nullableListOfTradeTickModelAdapter:
      JsonAdapter<List<TradeTickModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TradeTickModel::class.java),
      emptySet(), "svcRspnData")

  /**
   * Set by the first decode that lacks a key; volatile so other threads see the stored value, and
   * two threads racing on first use only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TradeTickModelResponseItem>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TradeTickModelResponseItem").append(')')
  }

  override fun fromJson(reader: JsonReader): TradeTickModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // Starts as false, not null, but if the key is absent bit 2 stays set and the constructor
    // substitutes the property default, so this false never reaches the object.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<TradeTickModel>? = null
    // All 32 bits start set; each key read clears its own bit (svcTranKey bit 0 through
    // svcRspnData bit 7), so a bit still set marks a property that needs its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null string throws the exception built by
          // Util.unexpectedNull with the property name and reader path; a repeated key simply
          // overwrites the earlier value.
          svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
              "svcTranKey", reader)

          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
              "svcErrYn", reader)

          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
              "svcRspnCd", reader)

          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
              "svcRspnMsg", reader)

          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize",
              "svcRspnPageSize", reader)

          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn",
              "svcNextPageSn", reader)

          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // No null check here: null is a legal svcRspnData value, and reading it still clears bit
          // 7.
          svcRspnData = nullableListOfTradeTickModelAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits are ever cleared, so 0xffffff00 means all eight keys appeared; a
    // body with only svcId and svcRspnData leaves 0xffffff7d and takes the else branch.
    if (mask == 0xffffff00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TradeTickModelResponseItem(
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
      // This constructor takes the eight properties, then the mask and a marker; parameters whose
      // bit is set get their declared defaults, so in the example above svcTranKey becomes an
      // empty string and svcErrYn true.
      val localConstructor: Constructor<TradeTickModelResponseItem> = this.constructorRef ?:
          TradeTickModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Nulls for missing keys are only placeholders that the constructor ignores because their
      // bits are set; the final null fills the marker parameter.
      return localConstructor.newInstance(
          svcTranKey,
          svcId,
          svcErrYn,
          svcRspnCd,
          svcRspnMsg,
          svcRspnPageSize,
          svcNextPageSn,
          svcRspnData,
          mask,
          null
      )
    }
  }

  /**
   * A null item is rejected here; callers that need nullable values must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TradeTickModelResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, defaults included, in the same order as options; how a null
    // svcRspnData appears depends on the writer's null handling.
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
    nullableListOfTradeTickModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
