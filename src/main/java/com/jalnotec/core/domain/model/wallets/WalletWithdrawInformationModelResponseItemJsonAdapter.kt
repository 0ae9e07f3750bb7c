/*
 * Converts between JSON objects and WalletWithdrawInformationModelResponseItem using a Moshi
 * reader and writer. fromJson matches each key against a fixed name table, decodes the value with
 * a per-type delegate adapter, and clears one bit of a mask for every field it sees. The mask then
 * decides whether the plain constructor or a defaults constructor found by reflection builds the
 * result. toJson writes all eight properties back in a fixed order, and the cached constructor is
 * the only state kept between calls.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WalletWithdrawInformationModelResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<WalletWithdrawInformationModelResponseItem>() {
  /**
   * The position of each name is the index selectName returns, so the when branches and the mask
   * bits in fromJson depend on this order; inserting a name shifts all of them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
      "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

  /**
   * One adapter serves all seven string fields, and the trailing name is just the first field that
   * uses it; a JSON null for any of them is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "svcTranKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "svcErrYn")

  /**
   * Unlike the other fields, this list may be null, so a JSON null is stored rather than raising
   * an error.
   */
  private val nullableListOfWalletWithdrawInformationModelAdapter:
      JsonAdapter<List<WalletWithdrawInformationModel>?> =
      moshi.adapter<List<WalletWithdrawInformationModel>?>(Types.newParameterizedType(List::class.java,
      WalletWithdrawInformationModel::class.java), emptySet(), "svcRspnData")

  /**
   * Filled on the first input that lacks a field; volatile so other threads see the cached
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WalletWithdrawInformationModelResponseItem>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("WalletWithdrawInformationModelResponseItem").append(')')
      }

  override fun fromJson(reader: JsonReader): WalletWithdrawInformationModelResponseItem {
    var svcTranKey: String? = null
    var svcId: String? = null
    // Starts as false rather than null because the reflective path passes it to a primitive
    // boolean parameter, which cannot take null even when the field is absent.
    var svcErrYn: Boolean? = false
    var svcRspnCd: String? = null
    var svcRspnMsg: String? = null
    var svcRspnPageSize: String? = null
    var svcNextPageSn: String? = null
    var svcRspnData: List<WalletWithdrawInformationModel>? = null
    // All bits set: bit i stands for the name at index i of options and stays set while that field
    // is missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
              "svcTranKey", reader)
          // Clears bit 0; a repeated key just overwrites the value and clears the same bit again.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
              reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
              "svcErrYn", reader)
          // 0x00000004.inv() is 0xFFFFFFFB, the same kind of pattern as the other branches, and it
          // clears bit 2.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
              "svcRspnCd", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
              "svcRspnMsg", reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          svcNextPageSn = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          // No null check here: a JSON null still counts as present and clears bit 7.
          svcRspnData = nullableListOfWalletWithdrawInformationModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all eight names seen, the low eight bits are clear, so mask0 equals 0xFFFFFF00 and the
    // casts below cannot fail. If svcNextPageSn is missing, bit 6 stays set, mask0 is 0xFFFFFF40,
    // and the else branch runs.
    if (mask0 == 0xFFFFFF00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return WalletWithdrawInformationModelResponseItem(
        svcTranKey = svcTranKey as String,
        svcId = svcId as String,
        svcErrYn = svcErrYn as Boolean,
        svcRspnCd = svcRspnCd as String,
        svcRspnMsg = svcRspnMsg as String,
        svcRspnPageSize = svcRspnPageSize as String,
        svcNextPageSn = svcNextPageSn as String,
        svcRspnData = svcRspnData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletWithdrawInformationModelResponseItem> =
          this.constructorRef ?:
          WalletWithdrawInformationModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits of mask0 tell the defaults constructor which parameters get their declared
      // defaults, so the null and false placeholders passed for missing fields are ignored. The
      // last null fills the marker slot.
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
   * Field names are written literally, so they must stay in step with the options table for
   * fromJson to read the output back into the same fields.
   */
  override fun toJson(writer: JsonWriter, value_: WalletWithdrawInformationModelResponseItem?) {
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
    nullableListOfWalletWithdrawInformationModelAdapter.toJson(writer, value_.svcRspnData)
    writer.endObject()
  }
}
