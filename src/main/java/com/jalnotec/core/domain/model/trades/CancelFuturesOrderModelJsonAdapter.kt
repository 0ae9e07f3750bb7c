/*
 * Reads and writes CancelFuturesOrderModel as a JSON object with keys F01 and F02, and one shared
 * String adapter handles both values. fromJson records which keys appeared in a bitmask. When both
 * keys appear it calls the primary constructor; otherwise it calls a reflective defaults
 * constructor that is cached in constructorRef. toJson writes both keys every time.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CancelFuturesOrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<CancelFuturesOrderModel>() {
    /**
     * Key order sets selectName's results: 0 for F01, 1 for F02 and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "F01")

    @Volatile
    private var constructorRef: Constructor<CancelFuturesOrderModel>? = null

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("CancelFuturesOrderModel").append(')')
        val toString = sb.toString()
        return toString
    }

    override fun fromJson(reader: JsonReader): CancelFuturesOrderModel {
        reader.beginObject()
        var F01: String? = null
        var F02: String? = null
        // Starts with every bit set; reading F01 clears bit 0 and reading F02 clears bit 1.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                    if (F01 == null) {
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    F02 = stringAdapter.fromJson(reader)
                    if (F02 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // If both keys were read, only bits 0 and 1 are cleared, so -1 becomes 0xFFFFFFFC; if only
        // F01 came, the mask stays 0xFFFFFFFE and the else branch runs.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return CancelFuturesOrderModel(
                f01 = F01!!,
                f02 = F02!!
            )
        } else {
            // Some fields were absent; use the synthetic defaults constructor
            val localConstructor: Constructor<CancelFuturesOrderModel> = this.constructorRef ?:
            CancelFuturesOrderModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Kotlin's defaults constructor takes the fields, the mask and a marker; each set bit
            // makes it use the declared empty default instead of the passed null.
            return localConstructor.newInstance(
                F01,
                F02,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelFuturesOrderModel?) {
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
