/*
 * Reads and writes UserCheckInfoModel as a JSON object with the keys F01 and F02, both strings.
 * fromJson matches keys against the preselected options, skips unknown keys, rejects explicit
 * nulls and records which fields appeared in a bit mask. toJson always writes both keys. When a
 * key is missing, the Kotlin constructor that fills in default arguments is looked up once by
 * reflection and then reused.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserCheckInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCheckInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("F01",
        "F02")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "F01")

    @Volatile
    private var constructorRef: Constructor<UserCheckInfoModel>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserCheckInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): UserCheckInfoModel {
        var F010: String? = null
        var F020: String? = null
        // Starts with every bit set. Reading F01 clears bit 0x1 and reading F02 clears bit 0x2, so
        // any bit still set marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    F010 = this.stringAdapter.fromJson(reader)
                    if (F010 == null) {
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask0 = mask0 and MASK_0.inv()
                }
                1 -> {
                    F020 = this.stringAdapter.fromJson(reader)
                    if (F020 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }
                    mask0 = mask0 and MASK_1.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared (-1 and not 1 and not 2 = -4), so the plain constructor
        // gets real values. For input with only F01 the mask is -2, and F02 falls back to its
        // empty default.
        return if (mask0 == -4) {
            UserCheckInfoModel(
            f01 = F010 as String,
            f02 = F020 as String)
        } else {
            // Two threads making their first call together may both look the constructor up. The
            // volatile field only makes the cached value visible across threads.
            val localConstructor: Constructor<UserCheckInfoModel> = this.constructorRef ?:
            UserCheckInfoModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                F010,
                F020,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserCheckInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("F01")
        this.stringAdapter.toJson(writer, value_.f01)
        writer.name("F02")
        this.stringAdapter.toJson(writer, value_.f02)
        writer.endObject()
    }

    companion object {
        private const val MASK_0: Int = 0x1

        private const val MASK_1: Int = 0x2
    }
}
