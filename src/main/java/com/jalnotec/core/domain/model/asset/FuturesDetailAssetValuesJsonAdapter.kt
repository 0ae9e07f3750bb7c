/*
 * Converts FuturesDetailAssetValues to and from a JSON object whose only key, detailBalances,
 * holds a list decoded and encoded by a list adapter obtained from Moshi. Reading skips unknown
 * keys and requires detailBalances to be present and non-null. Because the field has no default,
 * no bit mask or reflective constructor is needed.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FuturesDetailAssetValuesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuturesDetailAssetValues>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "detailBalances",
        )

    private val listOfFuturesDetailAssetValueAdapter: JsonAdapter<List<FuturesDetailAssetValue>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FuturesDetailAssetValue::class.java,
            ),
            emptySet(),
            "detailBalances",
        )

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("FuturesDetailAssetValues")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FuturesDetailAssetValues? {
        // Null here means the key has not been seen yet; it is checked after the object ends.
        var detailBalances: List<FuturesDetailAssetValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than detailBalances is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null list throws immediately. If the key repeats, the last value
                // wins.
                0 -> detailBalances =
                    listOfFuturesDetailAssetValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "detailBalances",
                            "detailBalances",
                            reader,
                        )
            }
        }
        reader.endObject()
        // An absent key raises a missing-property error, separate from the unexpected-null error
        // above, so the two failures can be told apart.
        return FuturesDetailAssetValues(
            detailBalances = detailBalances ?: throw Util.missingProperty(
                "detailBalances",
                "detailBalances",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FuturesDetailAssetValues?,
    ) {
        // Writing requires a non-null value; the single key is then written with its list.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailBalances")
        listOfFuturesDetailAssetValueAdapter.toJson(writer, value_.detailBalances)
        writer.endObject()
    }
}
