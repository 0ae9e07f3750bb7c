/*
 * Converts DepositVndTransferModel to and from a JSON object with the single key F01. fromJson
 * clears a mask bit when it reads F01 and then uses the plain constructor. If F01 is absent, it
 * reflects the defaults-aware constructor so f01 takes its declared default. toJson writes the one
 * key.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class DepositVndTransferModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositVndTransferModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("F01")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "F01",
    )

    /**
     * Filled on the first object that lacks F01 and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<DepositVndTransferModel>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DepositVndTransferModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositVndTransferModel {
        var f01: String? = null
        // All bits are set at the start, and reading F01 clears bit 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Keys other than F01 are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // A JSON null for F01 throws rather than falling back to the default.
                    f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
                        reader)
                    mask = mask and (0xfffffffe).toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"F01":"x"} leaves mask at 0xfffffffe and builds the object directly, while {}
        // leaves mask at -1, so bit 0 stays set and the reflective constructor substitutes the
        // default.
        return if (mask == (0xfffffffe).toInt()) {

            DepositVndTransferModel(
                f01 = f01 as String,
            )
        } else {

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DepositVndTransferModel> =
                this.constructorRef ?: DepositVndTransferModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                f01,
                mask,
                null,
            )
        }
    }

    /**
     * A null model throws; wrap the adapter with nullSafe to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: DepositVndTransferModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)
        writer.endObject()
    }
}
