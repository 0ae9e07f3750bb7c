/*
 * Moshi adapter for the OpenOrderSpotModels wrapper, which reads and writes a single required
 * member, openOrders. Each list element is delegated to the adapter Moshi resolves for
 * OpenOrderSpotModel. Unlike the single-order adapter it keeps no mask, since the one property has
 * no fallback.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenOrderSpotModelsJsonAdapter(moshi: Moshi) : JsonAdapter<OpenOrderSpotModels>() {

    private val options: JsonReader.Options = JsonReader.Options.of("openOrders")

    /**
     * Requested as List<OpenOrderSpotModel> so Moshi builds a list adapter around the element
     * adapter it finds for OpenOrderSpotModel.
     */
    private val listOfOpenOrderSpotModelAdapter: JsonAdapter<List<OpenOrderSpotModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OpenOrderSpotModel::class.java),
            emptySet(),
            "openOrders"
        )

    override fun fromJson(reader: JsonReader): OpenOrderSpotModels {
        var openOrders: List<OpenOrderSpotModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for openOrders throws here. An absent member leaves the
                // variable null and fails with missingProperty only after the object closes.
                0 -> openOrders = listOfOpenOrderSpotModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("openOrders", "openOrders", reader)
            }
        }
        reader.endObject()

        return OpenOrderSpotModels(
            openOrders = openOrders ?: throw Util.missingProperty("openOrders", "openOrders", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenOrderSpotModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openOrders")
        listOfOpenOrderSpotModelAdapter.toJson(writer, value_.openOrders)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpenOrderSpotModels)"
}
