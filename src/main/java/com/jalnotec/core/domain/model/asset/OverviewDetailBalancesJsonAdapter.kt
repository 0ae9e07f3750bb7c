/*
 * Converts OverviewDetailBalances to and from a JSON object whose only recognised key is
 * detailBalances, passing the list to a Moshi adapter for List<OverviewDetailBalance>. The
 * property has no default, so fromJson needs no bitmask or reflective constructor: it either
 * builds the value directly or throws.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OverviewDetailBalancesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverviewDetailBalances>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detailBalances")

    private val listOfOverviewDetailBalanceAdapter: JsonAdapter<List<OverviewDetailBalance>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OverviewDetailBalance::class.java), emptySet(), "detailBalances")

    /**
     * The capacity of 44 equals the exact length of the text built here.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OverviewDetailBalances").append(')') }

    override fun fromJson(reader: JsonReader): OverviewDetailBalances {
        var detailBalances: List<OverviewDetailBalance>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. If detailBalances appears twice, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    detailBalances = listOfOverviewDetailBalanceAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull, separately from the
                    // missing-key case below.
                    if (detailBalances == null) {
                        throw Util.unexpectedNull("detailBalances", "detailBalances", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves the variable null, which is reported as missingProperty
        // after the object has been closed.
        return OverviewDetailBalances(
            detailBalances = detailBalances ?: throw Util.missingProperty("detailBalances",
                "detailBalances", reader)
        )
    }

    /**
     * Rejects a null value_; callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OverviewDetailBalances?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailBalances")
        listOfOverviewDetailBalanceAdapter.toJson(writer, value_.detailBalances)
        writer.endObject()
    }
}
