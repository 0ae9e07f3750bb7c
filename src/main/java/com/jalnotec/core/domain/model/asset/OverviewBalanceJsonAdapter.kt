/*
 * Reads and writes an OverviewBalance as a JSON object with the string keys F01 and F02. fromJson
 * clears one mask bit for each key it finds. It builds the object directly when both keys were
 * present, or through a cached reflective defaults constructor when either is missing. toJson
 * always writes both keys.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverviewBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverviewBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "F01")

    @Volatile
    private var constructorRef: Constructor<OverviewBalance>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OverviewBalance").append(')') }

    override fun fromJson(reader: JsonReader): OverviewBalance {
        var F01: String? = null
        var F02: String? = null
        // Bit 0x1 stands for F01 and 0x2 for F02; each stays set until its key is read, and a set
        // bit tells the defaults constructor to use that property's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values and otherwise ignored.
                    reader.skipName()
                    reader.skipValue() }
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("F01", "F01", reader)
                    mask0 = mask0 and 0x1.inv() }
                1 -> {
                    F02 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("F02", "F02", reader)
                    mask0 = mask0 and 0x2.inv() }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with the low two bits cleared. For example, {"F01":"a"} leaves mask0 at
        // 0xfffffffd, so the reflective path passes F02 as null with bit 0x2 set, and the
        // constructor substitutes the default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OverviewBalance(
                F01!!,
                F02!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OverviewBalance> =
                this.constructorRef
                        ?: OverviewBalance::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is looked up once and reused by later calls that also have
                    // missing keys.
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                F01,
                F02,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverviewBalance?) {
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
