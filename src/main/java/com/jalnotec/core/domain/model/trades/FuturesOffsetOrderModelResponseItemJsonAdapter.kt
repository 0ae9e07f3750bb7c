/*
 * Converts FuturesOffsetOrderModelResponseItem to and from JSON with Moshi, reading keys in any
 * order and writing all eight in declaration order. While reading, fromJson records in a bit mask
 * which keys appeared. If all appeared, it calls the primary constructor. Otherwise it calls the
 * Kotlin default-arguments constructor through reflection, so absent fields get their declared
 * defaults. The string, boolean and list adapters are built once from the given Moshi and are used
 * for both reading and writing.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesOffsetOrderModelResponseItemJsonAdapter(
  moshi: Moshi,
): JsonAdapter<FuturesOffsetOrderModelResponseItem>() {
    /**
     * Position in this list is the index selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "svcTranKey",
      "svcId",
      "svcErrYn",
      "svcRspnCd",
      "svcRspnMsg",
      "svcRspnPageSize",
      "svcNextPageSn",
      "svcRspnData",
    )

    /**
     * This one adapter reads and writes all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "svcTranKey",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType,
      emptySet(),
      "svcErrYn",
    )

    /**
     * Only svcRspnData goes through an adapter whose result is allowed to be null.
     */
    private val nullableListOfFuturesOffsetOrderModelAdapter:
        JsonAdapter<List<FuturesOffsetOrderModel>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, FuturesOffsetOrderModel::class.java),
      emptySet(),
      "svcRspnData",
    )

    @Volatile
    private var constructorRef: Constructor<FuturesOffsetOrderModelResponseItem>? = null

    public override fun toString(): String =
      "GeneratedJsonAdapter(${"FuturesOffsetOrderModelResponseItem"})"

    public override fun fromJson(reader: JsonReader): FuturesOffsetOrderModelResponseItem {
        var svcTranKey: String? = null
      var svcId: String? = null
      // This false never reaches the object by itself: if svcErrYn is missing, its mask bit stays
      // set and the constructor uses the default true.
      var svcErrYn: Boolean? = false
      var svcRspnCd: String? = null
      var svcRspnMsg: String? = null
      var svcRspnPageSize: String? = null
      var svcNextPageSn: String? = null
      var svcRspnData: List<FuturesOffsetOrderModel>? = null
      // All 32 bits start set; reading option n clears bit n, and any bit still set tells the
      // default constructor to use that parameter's default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // svcTranKey
            svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
                "svcTranKey", reader)
            // Reached only with a non-null value, because a JSON null throws above; the same holds
            // for every string field and svcErrYn.
            mask0 = mask0 and 0x1.inv()
          }
          1 -> {
            // svcId
            svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
                reader)
            mask0 = mask0 and 0x2.inv()
          }
          2 -> {
            // svcErrYn
            svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
                "svcErrYn", reader)
            mask0 = mask0 and 0x4.inv()
          }
          3 -> {
            // svcRspnCd
            svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
                "svcRspnCd", reader)
            mask0 = mask0 and 0x8.inv()
          }
          4 -> {
            // svcRspnMsg
            svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
                "svcRspnMsg", reader)
            mask0 = mask0 and 0x10.inv()
          }
          5 -> {
            // svcRspnPageSize
            svcRspnPageSize = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
            mask0 = mask0 and 0x20.inv()
          }
          6 -> {
            // svcNextPageSn
            svcNextPageSn = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
            mask0 = mask0 and 0x40.inv()
          }
          7 -> {
            // svcRspnData
            svcRspnData = nullableListOfFuturesOffsetOrderModelAdapter.fromJson(reader)
            // Unlike the other branches, a JSON null is accepted here and still clears the bit.
            mask0 = mask0 and 0x80.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping both the name and its value leaves the reader at the next key, so unknown
            // keys are ignored.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Clearing all eight low bits gives 0xffffff00. Example: a response without svcNextPageSn
      // and svcRspnData leaves bits 6 and 7 set, giving 0xffffffc0, so the reflection branch runs.
      return if (mask0 == 0xffffff00.toInt()) {
        // Every field was present, use the constructor directly
        FuturesOffsetOrderModelResponseItem(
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
        // Reflection fallback for missing values (will use Kotlin defaults if available)
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: FuturesOffsetOrderModelResponseItem::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The int argument is the defaults mask, and the trailing null fills the
        // DefaultConstructorMarker slot. Missing strings are passed as null but replaced by ""
        // because their bits are set.
        localConstructor.newInstance(
          svcTranKey, // 0
          svcId, // 1
          svcErrYn, // 2
          svcRspnCd, // 3
          svcRspnMsg, // 4
          svcRspnPageSize, // 5
          svcNextPageSn, // 6
          svcRspnData, // 7
          mask0, // 8 - mask for defaults
          null // 9 - default arguments marker
        )
      }
    }

    /**
     * Writes every property, including those still at their defaults, under the same names that
     * fromJson reads.
     */
    public override fun toJson(writer: JsonWriter, value_: FuturesOffsetOrderModelResponseItem?)
        {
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
      nullableListOfFuturesOffsetOrderModelAdapter.toJson(writer, value_.svcRspnData)
      writer.endObject()
    }
}
