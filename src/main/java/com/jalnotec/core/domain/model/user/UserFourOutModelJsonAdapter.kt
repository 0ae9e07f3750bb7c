/*
 * Reads and writes UserFourOutModel as a JSON object whose keys F01 to F04 map to its four String
 * properties. fromJson tracks which keys appeared in a bit mask. If all four did, it calls the
 * primary constructor; otherwise it calls Kotlin's defaults constructor through a cached
 * reflective handle, so missing keys take the declared empty-string defaults.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFourOutModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserFourOutModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "F01")

    /**
     * Set on the first object that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<UserFourOutModel>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("UserFourOutModel").append(')') }

    override fun fromJson(reader: JsonReader): UserFourOutModel {
        var F01: String? = null
        var F02: String? = null
        var F03: String? = null
        var F04: String? = null
        // Each low bit still set marks a key not yet read; a JSON null for any of the four keys
        // throws rather than clearing its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    F01 = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("F01", "F01", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    F02 = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("F02", "F02", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    F03 = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("F03", "F03", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    F04 = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("F04", "F04", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown keys, index -1, are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -16 only when bits 0 to 3 are all cleared, meaning every key was present.
        if (mask0 == 0xfffffff0.toInt()) {
            return UserFourOutModel(
                f01 = F01!!,
                f02 = F02!!,
                f03 = F03!!,
                f04 = F04!!,
            )
        } else {
            // Example: the JSON {"F01":"a"} leaves mask0 at -2 (0xfffffffe), so F02 to F04 are
            // passed as null and the defaults constructor replaces them with empty strings.
            val localConstructor: Constructor<UserFourOutModel> = this.constructorRef ?:
                    UserFourOutModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(F01, F02, F03, F04, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserFourOutModel?) {
        // Null values are rejected here; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("F01")
        this.stringAdapter.toJson(writer, value_.f01)
        writer.name("F02")
        this.stringAdapter.toJson(writer, value_.f02)
        writer.name("F03")
        this.stringAdapter.toJson(writer, value_.f03)
        writer.name("F04")
        this.stringAdapter.toJson(writer, value_.f04)
        writer.endObject()
    }
}
