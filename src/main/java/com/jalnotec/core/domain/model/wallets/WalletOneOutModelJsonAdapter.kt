/*
 * Reads and writes WalletOneOutModel as a JSON object with the single key F01, through a string
 * adapter obtained from Moshi. fromJson records in a bitmask whether F01 appeared. It then either
 * calls the constructor directly or falls back to the default-argument constructor, which is found
 * by reflection and cached on first use.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletOneOutModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletOneOutModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "F01",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "F01",
    )

    @Volatile
    private var constructorRef: Constructor<WalletOneOutModel>? = null

    /**
     * 39 is the exact length: a 21-character prefix, a 17-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WalletOneOutModel").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletOneOutModel {
        var F01: String? = null
        // Bit 0 stays set while F01 is absent, which tells the default-argument constructor to use
        // the default for f01.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                    if (F01 == null) {
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // F01 was read and is non-null, so the primary constructor receives it directly.
        if (mask == 0xFFFFFFFE.toInt()) {
            return WalletOneOutModel(
                f01 = F01!!,
            )
        }
        val localConstructor: Constructor<WalletOneOutModel> = this.constructorRef
            ?: WalletOneOutModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Reached only when F01 is missing: F01 is still null and mask keeps bit 0 set, so the
        // constructor ignores that argument and uses the default.
        return localConstructor.newInstance(
            F01,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletOneOutModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)
        writer.endObject()
    }
}
