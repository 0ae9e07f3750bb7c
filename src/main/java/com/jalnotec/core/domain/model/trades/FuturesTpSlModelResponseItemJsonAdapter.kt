/*
 * Converts FuturesTpSlModelResponseItem to and from JSON with Moshi, passing strings, the boolean
 * and the FuturesTpSlModel list to adapters taken from the Moshi instance at construction.
 * fromJson matches each name by its position in options and records in a bit mask which fields
 * appeared. If all eight appeared it calls the primary constructor; otherwise it calls the
 * defaults-aware constructor so absent fields take the class defaults. toJson writes every
 * property back under the same names.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesTpSlModelResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuturesTpSlModelResponseItem>() {
  /**
   * The index of each name here is the selectName result, so this order must stay aligned with the
   * when branches in fromJson and with the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
      "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
      "svcRspnData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "svcErrYn")

  private val nullableListOfFuturesTpSlModelAdapter:
      JsonAdapter<List<FuturesTpSlModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FuturesTpSlModel::class.java),
      emptySet(), "svcRspnData")

  /**
   * Holds the defaults constructor once it has been found, so later objects with missing fields
   * skip the getDeclaredConstructor lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FuturesTpSlModelResponseItem>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FuturesTpSlModelResponseItem").append(')')
    }

  override fun fromJson(reader: JsonReader): FuturesTpSlModelResponseItem {
    // When svcErrYn is absent this false is passed but not used: its bit stays set, so the
    // constructor applies the class default of true.
    var svcErrYn: Boolean? = false

    // All bits start set, and branch n clears bit n when field n is read, so a set bit among the
    // low eight marks a property left to its default.
    var mask0 = -1
    var svcTranKey: String? = null
    var svcId: String? = null

    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<FuturesTpSlModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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
          svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize",
              "svcRspnPageSize", reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // Unlike the other fields, a JSON null is accepted here and kept as null.
          svcRspnData = nullableListOfFuturesTpSlModelAdapter.fromJson(reader)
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
    // Reading all eight fields clears bits 0 to 7, turning -1 into 0xffffff00, so the plain
    // constructor is used and the !! operators cannot fail.
    if (mask0 == 0xffffff00.toInt()) {

      return FuturesTpSlModelResponseItem(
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
      // This constructor takes the eight properties, the mask and a marker. For example, if only
      // svcId and svcErrYn were read, mask0 is 0xfffffff9, and the set bits 0 and 3 to 7 make it
      // use defaults for the other six fields.
      @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?:
          FuturesTpSlModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }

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

  override fun toJson(writer: JsonWriter, value_: FuturesTpSlModelResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Every property is written, including ones holding defaults, in the same order as the options
    // list.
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
    nullableListOfFuturesTpSlModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
