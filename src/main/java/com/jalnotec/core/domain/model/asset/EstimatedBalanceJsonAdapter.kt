/*
 * Converts EstimatedBalance to and from a JSON object with keys F01 and F02. Reading stores each
 * value in a local and clears one mask bit per key. It then builds the object directly, or through
 * a cached reflective constructor that substitutes the "0" defaults for absent keys. Writing emits
 * F01 then F02.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for {@link EstimatedBalance}
 */
internal class EstimatedBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<EstimatedBalance>() {

    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "F01")

    @Volatile
    private var constructorRef: Constructor<EstimatedBalance>? = null

    /**
     * The initial capacity 38 equals the result's length: 21 characters of prefix, 16 of the class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EstimatedBalance").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimatedBalance {
        // These stay null only when the key is missing, and then the mask bit stays set, so the
        // null is never used as a value.
        var F01: String? = null
        var F02: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for F01 throws instead of using the "0" default, and a
                    // repeated key overwrites the earlier value.
                    F01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01",
                        "F01", reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    F02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02",
                        "F02", reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFFC means both bits were cleared. For input {"F01":"5"} the mask is 0xFFFF_FFFE,
        // so the defaults constructor receives "5", null and the mask, and fills f02 with "0".
        if (mask0 == 0xFFFF_FFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EstimatedBalance(
                f01 = F01 as String,
                f02 = F02 as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            EstimatedBalance::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                F01,
                F02,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EstimatedBalance?) {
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
