/*
 * Reads and writes SpotDetailBalances with Moshi, delegating the single detailBalances array to a
 * list adapter for SpotDetailBalance. Because the property has no default, this adapter needs no
 * bit mask or reflective constructor, and it calls the constructor directly.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpotDetailBalancesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpotDetailBalances>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detailBalances")

  private val listOfSpotDetailBalanceAdapter: JsonAdapter<List<SpotDetailBalance>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpotDetailBalance::class.java),
      emptySet(), "detailBalances")

  override fun toString(): String = "GeneratedJsonAdapter(SpotDetailBalances)"

  override fun fromJson(reader: JsonReader): SpotDetailBalances {
    var detailBalances: List<SpotDetailBalance>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails at once, while an empty array is accepted as an empty list; if the key
        // repeats, the last value wins.
        0 -> detailBalances = listOfSpotDetailBalanceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("detailBalances", "detailBalances", reader)
      }
    }
    reader.endObject()
    // Reaching here with detailBalances still null means the key never appeared, which
    // Util.missingProperty reports as an error.
    return SpotDetailBalances(
        detailBalances = detailBalances ?: throw Util.missingProperty("detailBalances",
            "detailBalances", reader)
    )
  }

  /**
   * Writes the object with its one property; a null value must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SpotDetailBalances?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailBalances")
    listOfSpotDetailBalanceAdapter.toJson(writer, value_.detailBalances)
    writer.endObject()
  }
}
