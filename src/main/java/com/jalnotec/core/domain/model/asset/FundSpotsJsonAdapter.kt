/*
 * Reads and writes FundSpots as a JSON object with one required fundSpots array, handing the list
 * itself to a Moshi adapter built for List<FundSpot>. fromJson walks the object's names against a
 * prebuilt options table and skips any unknown name together with its value. A missing or null
 * fundSpots raises an error rather than yielding an empty list.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("unused")
class FundSpotsJsonAdapter(moshi: Moshi) : JsonAdapter<FundSpots?>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fundSpots")

    private val listOfFundSpotAdapter: JsonAdapter<List<FundSpot>> = moshi.adapter(Types.newParameterizedType(List::class.java, FundSpot::class.java), emptySet(), "fundSpots")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FundSpots" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FundSpots? {
        reader.beginObject()
        var fundSpots: List<FundSpot>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for fundSpots and -1 for any other name; if the key repeats,
            // the last value read wins.
            when (reader.selectName(options)) {
                0 -> {
                    fundSpots = listOfFundSpotAdapter.fromJson(reader)
                    if (fundSpots == null) {
                        throw Util.unexpectedNull("fundSpots", "fundSpots", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so the whole object is consumed before the absent key is
        // reported.
        if (fundSpots == null) {
            throw Util.missingProperty("fundSpots", "fundSpots", reader)
        }
        return FundSpots(
            fundSpots
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: FundSpots?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fundSpots")
        listOfFundSpotAdapter.toJson(writer, value_.fundSpots)
        writer.endObject()
    }
}
