/*
 * Converts FuturesTpSlModel to and from a JSON object whose keys are F01 to F04, using one string
 * adapter for all four. fromJson clears one bit of mask0 for each key it reads. It uses the
 * primary constructor when all four keys are present, and otherwise a cached reflective
 * constructor that applies the class defaults for the missing keys. toJson writes the lowercase
 * properties back under the uppercase keys.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesTpSlModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuturesTpSlModel>() {
    /**
     * The position of each key here is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03", "F04")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "F01")

    /**
     * The constructor is cached after its first reflective lookup; volatile publishes it to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<FuturesTpSlModel>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FuturesTpSlModel").append(')') }

    override fun fromJson(reader: JsonReader): FuturesTpSlModel {
        var F01: String? = null
        var F02: String? = null
        var F03: String? = null
        var F04: String? = null
        // Bits 0 to 3 track F01 to F04; each starts set, meaning absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected with an exception rather than treated as absent.
                    F01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01",
                        reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    F02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02",
                        reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    F03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03",
                        reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    F04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04",
                        reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys and their values are discarded so that extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff0 means all four low bits were cleared. If only F02 arrives, mask0 is
        // 0xfffffffd, so F01, F03 and F04 take their defaults through the else branch.
        if (mask0 == 0xfffffff0.toInt()) {
            return FuturesTpSlModel(
                F01!!,
                F02!!,
                F03!!,
                F04!!
            )
        } else {
            // The two trailing arguments are the mask and a marker, which select the
            // defaults-aware constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FuturesTpSlModel> = this.constructorRef ?:
                    FuturesTpSlModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            return localConstructor.newInstance(
                F01,
                F02,
                F03,
                F04,
                mask0,
                null
            )
        }
    }

    /**
     * The four keys are always written, in the order F01 to F04.
     */
    override fun toJson(writer: JsonWriter, value_: FuturesTpSlModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)
        writer.name("F02")
        stringAdapter.toJson(writer, value_.f02)
        writer.name("F03")
        stringAdapter.toJson(writer, value_.f03)
        writer.name("F04")
        stringAdapter.toJson(writer, value_.f04)
        writer.endObject()
    }
}
