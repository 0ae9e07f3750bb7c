/*
 * Reads and writes OrderAbleAmountModel as a JSON object whose keys F01 to F05 are all strings
 * handled by one shared adapter. fromJson tracks in a bit mask which keys appeared. When all five
 * appear it calls the constructor directly. Otherwise it calls a cached reflective defaults
 * constructor, so each missing key becomes an empty string. toJson writes all five keys in a fixed
 * order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderAbleAmountModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderAbleAmountModel>() {
    /**
     * selectName returns the index in this list, and that index picks the branch in fromJson, so
     * the two orders must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "F01",
            "F02",
            "F03",
            "F04",
            "F05",
        )

    /**
     * Shared by all five fields; "F01" only labels errors raised during the adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "F01",
        )

    @Volatile
    private var constructorRef: Constructor<OrderAbleAmountModel>? = null

    /**
     * 42 is the exact length of the result: 21 characters of prefix, 20 of type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(
        capacity =
            42,
    ) {
        append("GeneratedJsonAdapter(").append("OrderAbleAmountModel").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderAbleAmountModel {
        // These stay null until their key is read. On the reflective path a null is passed only
        // for a key whose bit is still set, so the constructor replaces it with "".
        var F01: String? = null
        var F02: String? = null
        var F03: String? = null
        var F04: String? = null
        var F05: String? = null
        // Bits 0x1 through 0x10 match F01 through F05. For example, JSON with only F01 and F03
        // leaves -1 with 0x1 and 0x4 cleared, which is 0xFFFFFFFA, so F02, F04 and F05 become "".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                    if (F01 == null) {
                        // Unlike an absent key, an explicit JSON null is an error rather than a
                        // reason to use the default.
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already clear changes nothing.
                    F02 = stringAdapter.fromJson(reader)
                    if (F02 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    F03 = stringAdapter.fromJson(reader)
                    if (F03 == null) {
                        throw Util.unexpectedNull("F03", "F03", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    F04 = stringAdapter.fromJson(reader)
                    if (F04 == null) {
                        throw Util.unexpectedNull("F04", "F04", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    F05 = stringAdapter.fromJson(reader)
                    if (F05 == null) {
                        throw Util.unexpectedNull("F05", "F05", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is equal to this value only when all five bits from 0x1 to 0x10 have been
        // cleared.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OrderAbleAmountModel(
                F01!!,
                F02!!,
                F03!!,
                F04!!,
                F05!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderAbleAmountModel> =
                this.constructorRef
                    ?: OrderAbleAmountModel::
                    class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // mask0 tells the constructor which fields to set to "", and the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                F01,
                F02,
                F03,
                F04,
                F05,
                mask0,
                null,
            )
        }
    }

    /**
     * Null is rejected here rather than written as JSON null, and the five keys are written in the
     * same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: OrderAbleAmountModel?) {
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
        writer.name("F05")
        stringAdapter.toJson(writer, value_.f05)
        writer.endObject()
    }
}
