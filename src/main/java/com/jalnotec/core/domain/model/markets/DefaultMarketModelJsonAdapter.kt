/*
 * Converts DefaultMarketModel to and from JSON objects keyed F01 and F02, two strings mapped to
 * the properties f01 and f02. fromJson clears bit 0 or bit 1 of mask0 as each key is read. When
 * both keys were seen it calls the constructor directly; otherwise it reflectively calls the
 * default-argument constructor with the mask, so each missing key becomes an empty string. toJson
 * writes both keys.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultMarketModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultMarketModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("F01",
        "F02")

    /**
     * Shared by both keys; F01 is only the name used in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "F01")

    @Volatile
    private var constructorRef: Constructor<DefaultMarketModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DefaultMarketModel)"

    override fun fromJson(reader: JsonReader): DefaultMarketModel {
        reader.beginObject()
        var F01: String? = null
        var F02: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of using the empty-string default.
                    if (F01 == null) {
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    F02 = stringAdapter.fromJson(reader)
                    if (F02 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys were present. Example: {"F01":"x"} leaves mask0 at
        // 0xfffffffe, so the else branch runs and bit 1 makes f02 default to an empty string.
        if (mask0 == 0xfffffffc.toInt()) {
            return DefaultMarketModel(
                f01 = F01!!,
                f02 = F02!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<DefaultMarketModel> = this.constructorRef ?:
            DefaultMarketModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)

            this.constructorRef = constructor

            val arguments = arrayOfNulls<Any?>(4)
            // Set the parameters to the ones from the stream
            arguments[0] = F01
            arguments[1] = F02
            // Slot 2 carries the mask; its set bits pick which of slots 0 and 1 the constructor
            // replaces with defaults, so the nulls left there for missing keys are never used.
            arguments[2] = mask0
            // pass null for DefaultConstructorMarker
            arguments[3] = null

            return constructor.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultMarketModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)

        writer.name("F02")
        stringAdapter.toJson(writer, value_.f02)

        writer.endObject()
    }
}
