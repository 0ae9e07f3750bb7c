/*
 * Converts HistorySpotOrders to and from a JSON object with a single required orders key for
 * Moshi. fromJson skips every other key, throws when orders is null or absent, and builds the
 * object after the closing brace. toJson writes that one key through the list adapter.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistorySpotOrdersJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<HistorySpotOrders>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orders")

    private val listOfHistorySpotOrderAdapter: JsonAdapter<List<HistorySpotOrder>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            HistorySpotOrder::class.java), emptySet(), "orders")

    /**
     * Capacity 39 matches the result exactly: 21 characters for GeneratedJsonAdapter(, 17 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("HistorySpotOrders").append(')') }

    override fun fromJson(reader: JsonReader): HistorySpotOrders {
        var orders: List<HistorySpotOrder>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orders = listOfHistorySpotOrderAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orders", "orders", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // orders can still be null here only when the key never appeared, since a JSON null value
        // already threw above.
        return HistorySpotOrders(
            orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HistorySpotOrders?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        listOfHistorySpotOrderAdapter.toJson(writer, value.orders)
        writer.endObject()
    }
}
