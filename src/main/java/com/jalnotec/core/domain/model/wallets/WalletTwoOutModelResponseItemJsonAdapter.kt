/*
 * Converts WalletTwoOutModelResponseItem to and from JSON with Moshi, mapping eight JSON names to
 * the constructor parameters of the same names. fromJson reads the object once and sends each
 * recognised name through a shared string, boolean or list adapter. It also records in a bitmask
 * which parameters were seen. When all are present the constructor is called directly; otherwise a
 * reflective constructor taking that bitmask fills the declared defaults.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class WalletTwoOutModelResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletTwoOutModelResponseItem>() {
  /**
   * The order of names here fixes the indices selectName returns in fromJson, so reordering them
   * means renumbering the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
      "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "svcErrYn")

  private val nullableListOfWalletTwoOutModelAdapter:
      JsonAdapter<List<WalletTwoOutModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletTwoOutModel::class.java),
      emptySet(), "svcRspnData")

  /**
   * Holds the reflective defaults constructor after its first lookup so later reads reuse it;
   * volatile publishes the reference across threads, and concurrent first calls may each do the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WalletTwoOutModelResponseItem>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("WalletTwoOutModelResponseItem").append(')')
    }

  override fun fromJson(reader: JsonReader): WalletTwoOutModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<WalletTwoOutModel>? = null
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched name's index in options or -1; a name repeated in the JSON is
      // simply read again, so the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for any string field throws a JsonDataException naming the field
          // and reader path instead of falling back to the default.
          svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
              "svcTranKey", reader)
          // Field i clears bit value 2^i; this is field 0, so 1.inv() clears the lowest bit.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
              "svcErrYn", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
              "svcRspnCd", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
              "svcRspnMsg", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          svcRspnPageSize = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn",
              "svcNextPageSn", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          // Only svcRspnData tolerates JSON null, which is stored as null yet still counts as
          // read.
          svcRspnData = nullableListOfWalletTwoOutModelAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
      }
    }
    reader.endObject()
    // mask0 starts at -1 with every bit set, and reading all eight fields clears the low eight
    // bits, leaving -256. If only svcRspnData is absent, bit 7 stays set and mask0 is -128, so the
    // reflective branch runs and the default null applies.
    return if (mask0 == (-256).toInt()) {
      // All parameters required by the canonical constructor are present. Invoke it directly.
      WalletTwoOutModelResponseItem(
        svcTranKey = svcTranKey!!,
        svcId = svcId!!,
        svcErrYn = svcErrYn!!,
        svcRspnCd = svcRspnCd!!,
        svcRspnMsg = svcRspnMsg!!,
        svcRspnPageSize = svcRspnPageSize!!,
        svcNextPageSn = svcNextPageSn!!,
        svcRspnData = svcRspnData,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletTwoOutModelResponseItem> =
          this.constructorRef ?:
          WalletTwoOutModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The looked-up signature is the eight parameter types followed by an Int mask and a
          // marker; it must match the data class constructor exactly, or getDeclaredConstructor
          // throws NoSuchMethodException.
          this.constructorRef = it }
      // Bind canonical constructor parameters.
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
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Every field is written, default or not, so output always carries all eight names in options
   * order; a null item is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: WalletTwoOutModelResponseItem?) {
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
    nullableListOfWalletTwoOutModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
