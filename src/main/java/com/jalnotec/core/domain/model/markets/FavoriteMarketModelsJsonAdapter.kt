/*
 * Reads and writes FavoriteMarketModels as a JSON object whose single key, marketLists, holds a
 * list handled by a delegate list adapter. fromJson skips unknown keys and builds the model
 * directly, because marketLists has no default and must be present and non-null. toJson writes the
 * list back under the same key.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * Moshi로 [FavoriteMarketModels]를 역직렬화할 때 사용하는 어댑터입니다.
 */
class FavoriteMarketModelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteMarketModels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("marketLists")

    private val listOfFavoriteMarketModelAdapter: JsonAdapter<List<FavoriteMarketModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteMarketModel::class.java), emptySet(), "marketLists")

    /**
     * Capacity 42 matches the exact length of the built string.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FavoriteMarketModels")
        append(')')
    }

    /**
     * JSON을 [FavoriteMarketModels]로 역직렬화합니다.
     *
     * @param reader JSON 스트리밍 reader
     * @return 역직렬화된 객체
     */
    override fun fromJson(reader: JsonReader): FavoriteMarketModels {
        var marketLists: List<FavoriteMarketModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; if the key repeats, the last list read wins.
                0 -> marketLists = listOfFavoriteMarketModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketLists", "marketLists", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null here means the key never appeared, which is reported as a missing property rather
        // than an unexpected null.
        return FavoriteMarketModels(
            marketLists = marketLists ?: throw Util.missingProperty("marketLists", "marketLists", reader)
        )
    }

    /**
     * [FavoriteMarketModels]를 JSON으로 직렬화합니다.
     *
     * @param writer JSON writer
     * @param value 직렬화할 객체. null이면 예외가 발생합니다.
     */
    override fun toJson(writer: JsonWriter, value: FavoriteMarketModels?) {
        // Only non-null values are accepted; nullable uses need this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketLists")
        listOfFavoriteMarketModelAdapter.toJson(writer, value.marketLists)
        writer.endObject()
    }
}
