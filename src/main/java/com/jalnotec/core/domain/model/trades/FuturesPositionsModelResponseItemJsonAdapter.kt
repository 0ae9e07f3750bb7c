/*
 * Converts FuturesPositionsModelResponseItem to and from JSON with Moshi. Reading matches each key
 * against a fixed name table, parses its value with a per-type adapter, and clears one bit of a
 * mask for each key seen. That mask then decides whether the object is built with a direct
 * constructor call or through a cached reflective constructor that applies the data class
 * defaults. Writing emits all eight keys in a fixed order, and the cached constructor is the only
 * state kept between calls.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [FuturesPositionsModelResponseItem].
 */
public class FuturesPositionsModelResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuturesPositionsModelResponseItem>() {
  /**
   * The index of each name here is the number the when branches in fromJson match on; selectName
   * returns -1 for any key not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId", "svcErrYn", "svcRspnCd",
      "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  /**
   * This one adapter serves all seven String properties, and a JSON null for any of them throws
   * instead of falling back to the default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "svcErrYn")

  private val nullableListOfFuturesPositionsModelAdapter:
      JsonAdapter<List<FuturesPositionsModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FuturesPositionsModel::class.java),
      emptySet(), "svcRspnData")

  @Volatile
  private var constructorRef: Constructor<FuturesPositionsModelResponseItem>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("FuturesPositionsModelResponseItem").append(')') }

  public override fun fromJson(reader: JsonReader): FuturesPositionsModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // This starting value never reaches the result: if the key is absent, its mask bit stays set
    // and the constructor default of true is used instead.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<FuturesPositionsModel>? = null
    // Bit 0 tracks svcTranKey and bit 7 tracks svcRspnData; a bit that is still set means that key
    // was never read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          svcTranKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
              "svcTranKey", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          svcId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          svcErrYn = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
              "svcErrYn", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          svcRspnCd = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
              "svcRspnCd", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          svcRspnMsg = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
              "svcRspnMsg", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          svcRspnPageSize = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          svcNextPageSn = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // A JSON null is accepted and stored here, so an explicit null and a missing key both
          // end up as null.
          svcRspnData = this.nullableListOfFuturesPositionsModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are dropped, so extra payload fields do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all eight keys clears the low eight bits, turning -1 into 0xffffff00; if only
    // svcRspnData is missing, mask0 is 0xffffff80 and the default path runs.
    if (mask0 == 0xffffff00.toInt()) {
      // Every key was read without throwing, so none of these !! checks can fail.
      return FuturesPositionsModelResponseItem(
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
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // This looks up Kotlin's default-argument constructor, which takes the eight properties,
        // an Int bitmask and a marker parameter.
        localConstructor =
            FuturesPositionsModelResponseItem::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
            MutableList::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      }
      // For each property whose bit is still set, the constructor ignores the placeholder passed
      // in and uses the declared default; the trailing null fills the marker slot.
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
   * Every property is written, even when it equals its default, and svcRspnData is handed to the
   * list adapter even when it is null.
   */
  public override fun toJson(writer: JsonWriter, value_: FuturesPositionsModelResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("svcTranKey")
    this.stringAdapter.toJson(writer, value_.svcTranKey)
    writer.name("svcId")
    this.stringAdapter.toJson(writer, value_.svcId)
    writer.name("svcErrYn")
    this.booleanAdapter.toJson(writer, value_.svcErrYn)
    writer.name("svcRspnCd")
    this.stringAdapter.toJson(writer, value_.svcRspnCd)
    writer.name("svcRspnMsg")
    this.stringAdapter.toJson(writer, value_.svcRspnMsg)
    writer.name("svcRspnPageSize")
    this.stringAdapter.toJson(writer, value_.svcRspnPageSize)
    writer.name("svcNextPageSn")
    this.stringAdapter.toJson(writer, value_.svcNextPageSn)
    writer.name("svcRspnData")
    this.nullableListOfFuturesPositionsModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
