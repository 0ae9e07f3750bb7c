/*
 * Converts DefaultInfoModels to and from a JSON object whose single key is infos, and leaves the
 * list contents to the Moshi adapter for DefaultInfoModel. fromJson records in bit 0 of mask0
 * whether infos appeared and builds the object directly when it did. Otherwise it calls the cached
 * default-argument constructor, so infos falls back to an empty list. toJson writes the one key.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultInfoModelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultInfoModels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("infos")

    private val listOfDefaultInfoModelAdapter: JsonAdapter<List<DefaultInfoModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        DefaultInfoModel::class.java), emptySet(), "infos")

    @Volatile
    private var constructorRef: Constructor<DefaultInfoModels>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DefaultInfoModels)"

    override fun fromJson(reader: JsonReader): DefaultInfoModels {
        reader.beginObject()
        var infos: List<DefaultInfoModel>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    infos = listOfDefaultInfoModelAdapter.fromJson(reader)
                    // A JSON null for infos throws rather than falling back to the empty-list
                    // default, because only a missing key triggers the default.
                    if (infos == null) {
                        throw Util.unexpectedNull("infos", "infos", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so infos was read. For {} the mask stays -1, and the
        // reflective path passes it on with bit 0 set, which yields emptyList().
        if (mask0 == 0xfffffffe.toInt()) {
            return DefaultInfoModels(
                infos = infos!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<DefaultInfoModels> = this.constructorRef ?:
                DefaultInfoModels::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

            // Caching spares later reads the getDeclaredConstructor lookup.
            this.constructorRef = constructor

            val arguments = arrayOfNulls<Any?>(3)
            // Set the parameters to the ones from the stream
            arguments[0] = infos
            arguments[1] = mask0
            // pass null for DefaultConstructorMarker
            arguments[2] = null

            return constructor.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultInfoModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infos")
        listOfDefaultInfoModelAdapter.toJson(writer, value_.infos)

        writer.endObject()
    }
}
