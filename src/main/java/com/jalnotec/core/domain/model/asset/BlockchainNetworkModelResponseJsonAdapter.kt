/*
 * Converts a JSON object with the keys apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList
 * to and from BlockchainNetworkModelResponse using Moshi. fromJson reads the keys in any order,
 * skips unknown ones and records which fields it saw in a bit mask. If all five are seen, it calls
 * the normal constructor. Otherwise it calls Kotlin's default-argument constructor through
 * reflection and passes the mask, so the fields that were not seen take their declared defaults.
 * toJson always writes all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockchainNetworkModelResponseJsonAdapter : JsonAdapter<BlockchainNetworkModelResponse> {
  constructor(moshi: Moshi) {
    // selectName returns a key's position in this list, so the order here must match the branch
    // numbers 0 to 4 in fromJson.
    this.options = JsonReader.Options.of("apiTranKey", "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")
    this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "apiTranKey")
    this.booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "apiErrYn")
    // The list adapter is looked up for the parameterized type
    // List<BlockchainNetworkModelResponseItem>, so Moshi resolves the adapter for each element.
    this.svcRspnListAdapter = moshi.adapter<List<BlockchainNetworkModelResponseItem>>(Types.newParameterizedType(List::class.java, BlockchainNetworkModelResponseItem::class.java), emptySet(), "svcRspnList")
  }

  private var options: JsonReader.Options

  private var stringAdapter: JsonAdapter<String>

  private var booleanAdapter: JsonAdapter<Boolean>

  private var svcRspnListAdapter: JsonAdapter<List<BlockchainNetworkModelResponseItem>>

  /**
   * The reflective constructor is looked up on first use and cached here. If two threads race,
   * both can look it up and store it, and either result works the same way.
   */
  @Volatile
  private var constructorRef: Constructor<BlockchainNetworkModelResponse>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BlockchainNetworkModelResponse").append(')') 
    }

  override fun fromJson(reader: JsonReader): BlockchainNetworkModelResponse {
    var apiTranKey: String? = null
    // apiErrYn starts as false rather than null, so when the key is missing a non-null false fills
    // the argument slot while bit 1 stays set.
    var apiErrYn: Boolean? = false
    var apiRspnCd: String? = null
    var apiRspnMsg: String? = null
    var svcRspnList: List<BlockchainNetworkModelResponseItem>? = null
    // Each read field clears its bit; any bit left set means that field takes its default value.
    var mask = -1
    var result: BlockchainNetworkModelResponse
    reader.beginObject()
    while(reader.hasNext()) {
      // -1 means the name is not in options. Indices 0 to 4 follow the order given to
      // JsonReader.Options.of.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          apiTranKey = this.stringAdapter.fromJson(reader)
          if (apiTranKey == null) {
            throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          apiErrYn = this.booleanAdapter.fromJson(reader)
          if (apiErrYn == null) {
            throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          apiRspnCd = this.stringAdapter.fromJson(reader)
          if (apiRspnCd == null) {
            throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          apiRspnMsg = this.stringAdapter.fromJson(reader)
          if (apiRspnMsg == null) {
            throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // Unlike the string fields, a JSON null here is not rejected. It is stored as null and
          // bit 4 is still cleared.
          svcRspnList = this.svcRspnListAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Five fields, so a full read clears bits 0 to 4 of 0xffffffff, leaving 0xffffffe0. If
    // svcRspnList is absent, bit 4 stays set, giving 0xfffffff0, and control takes the else
    // branch.
    if (mask == 0xffffffe0.toInt()) {
      result = BlockchainNetworkModelResponse(
        apiTranKey!!,
        apiErrYn!!,
        apiRspnCd!!,
        apiRspnMsg!!,
        svcRspnList
      )
    } else {
      val localConstructor = this.constructorRef
      result= if (localConstructor == null) {
        // The default-argument constructor takes the five field types, then an int mask, then a
        // marker parameter. The mask tells it which arguments to replace with their defaults.
        val constructor = BlockchainNetworkModelResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg, svcRspnList, mask, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: BlockchainNetworkModelResponse?) {
    // A null value cannot be written as an object here. Callers wanting JSON null must wrap this
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including values that came from defaults when the object was read.
    writer.beginObject()
    writer.name("apiTranKey")
    this.stringAdapter.toJson(writer, value.apiTranKey)
    writer.name("apiErrYn")
    this.booleanAdapter.toJson(writer, value.apiErrYn)
    writer.name("apiRspnCd")
    this.stringAdapter.toJson(writer, value.apiRspnCd)
    writer.name("apiRspnMsg")
    this.stringAdapter.toJson(writer, value.apiRspnMsg)
    writer.name("svcRspnList")
    this.svcRspnListAdapter.toJson(writer, value.svcRspnList)
    writer.endObject()
  }
}
