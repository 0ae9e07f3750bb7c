/*
 * Converts between OpenOrderFuturesModels and a JSON object whose openOrders key holds an array,
 * handing the array itself to a List<OpenOrderFuturesModel> adapter obtained from Moshi.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenOrderFuturesModelsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenOrderFuturesModels>() {
  /**
   * Only openOrders is recognised; selectName returns 0 for it and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openOrders")

  private val listOfOpenOrderFuturesModelAdapter: JsonAdapter<List<OpenOrderFuturesModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpenOrderFuturesModel::class.java),
      emptySet(), "openOrders")

  /**
   * Capacity 44 matches GeneratedJsonAdapter(OpenOrderFuturesModels) exactly.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("OpenOrderFuturesModels").append(')')
  }

  override fun fromJson(reader: JsonReader): OpenOrderFuturesModels {
    var openOrders: List<OpenOrderFuturesModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws unexpectedNull here, whereas a missing key is caught only after
        // the loop by missingProperty; a repeated key keeps the last list.
        0 -> openOrders = listOfOpenOrderFuturesModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("openOrders", "openOrders", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpenOrderFuturesModels(
        openOrders = openOrders ?: throw Util.missingProperty("openOrders", "openOrders", reader)
    )
  }

  /**
   * A null wrapper throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: OpenOrderFuturesModels?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("openOrders")
    listOfOpenOrderFuturesModelAdapter.toJson(writer, value_.openOrders)
    writer.endObject()
  }
}
