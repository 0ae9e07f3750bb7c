/*
 * Converts HistorySpotTrades to and from a JSON object whose only key is trades, reading the list
 * through Moshi's adapter for List of HistorySpotTrade. Unlike the response adapters, it keeps no
 * mask or cached constructor, because trades is required. An explicit null and a missing key both
 * throw, with different errors, and toJson always writes the single key.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistorySpotTradesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistorySpotTrades>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trades")

  private val listOfHistorySpotTradeAdapter: JsonAdapter<List<HistorySpotTrade>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistorySpotTrade::class.java),
      emptySet(), "trades")

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("HistorySpotTrades").append(')') }

  override fun fromJson(reader: JsonReader): HistorySpotTrades {
    var trades: List<HistorySpotTrade>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull at once; a later duplicate key replaces the
        // earlier list.
        0 -> trades = listOfHistorySpotTradeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trades",
            "trades", reader)
        -1 -> {
        // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with trades still null means the key never appeared, which raises
    // missingProperty rather than using any default.
    return HistorySpotTrades(
        trades = trades ?: throw Util.missingProperty("trades", "trades", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HistorySpotTrades?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trades")
    listOfHistorySpotTradeAdapter.toJson(writer, value_.trades)
    writer.endObject()
  }
}
