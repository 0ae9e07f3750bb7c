/*
 * Reads and writes MarketModels as a JSON object with one required key, marketLists. Moshi's
 * List<MarketModel> adapter handles that array, and it uses the adapter Moshi holds for
 * MarketModel for each element.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * MarketModels <-> JSON
 */
class MarketModelsJsonAdapter(moshi: Moshi) : JsonAdapter<MarketModels>() {
  private val options: JsonReader.Options = JsonReader.Options.of("marketLists")
  private val listOfMarketModelAdapter: JsonAdapter<List<MarketModel>> =
      moshi.adapter<List<MarketModel>>(Types.newParameterizedType(List::class.java,
      MarketModel::class.java), emptySet(), "marketLists")

  override fun toString(): String {

    return ("GeneratedJsonAdapter(" + "MarketModels" + ")")
  }

  override fun fromJson(reader: JsonReader): MarketModels {
    var _marketLists: List<MarketModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for marketLists throws at once; a repeated key keeps the last list read.
        0 -> _marketLists = listOfMarketModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("marketLists", "marketLists", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without marketLists throws instead of taking a default, so {} is rejected, while
    // unknown keys were already skipped above.
    return MarketModels(marketLists = _marketLists ?: throw Util.missingProperty("marketLists",
        "marketLists", reader))
  }

  override fun toJson(writer: JsonWriter, value_: MarketModels?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("marketLists")
    // Writes the list through the same list adapter; a null value_ was already rejected above.
    listOfMarketModelAdapter.toJson(writer, value_.marketLists)
    writer.endObject()
  }
}
