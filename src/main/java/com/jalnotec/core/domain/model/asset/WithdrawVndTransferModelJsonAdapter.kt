/*
 * Converts WithdrawVndTransferModel to and from a JSON object keyed F01, F02 and F03, all read and
 * written through one shared Moshi String adapter. fromJson tracks in a bit mask which keys
 * appeared. It then builds the model with its normal constructor when all three appeared, or
 * otherwise through a reflectively looked-up defaults constructor that is cached after first use.
 * toJson writes all three keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class WithdrawVndTransferModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawVndTransferModel>() {
    /**
     * Key order here fixes the indices selectName returns: 0 for F01, 1 for F02, 2 for F03, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02", "F03")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "F01")

    /**
     * Caches the defaults constructor; Volatile makes a stored value visible across threads, and
     * concurrent first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<WithdrawVndTransferModel>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WithdrawVndTransferModel").append(')')
    }

    override fun fromJson(reader: JsonReader): WithdrawVndTransferModel {
        var f01: String? = null
        var f02: String? = null
        var f03: String? = null
        // Starts with all bits set; reading key i clears bit i, so a bit still set among the low
        // three marks an absent field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    f01 = stringAdapter.fromJson(reader)
                    if (f01 == null) {
                        // A JSON null for a present key fails with JsonDataException instead of
                        // falling back to a default.
                        throw Util.unexpectedNull("F01", "F01", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader)
                    if (f02 == null) {
                        throw Util.unexpectedNull("F02", "F02", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader)
                    if (f03 == null) {
                        throw Util.unexpectedNull("F03", "F03", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with only F01 and F03 present, mask0 is 0xfffffffa with bit 1 still set, so
        // this check fails and the defaults constructor receives the mask.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WithdrawVndTransferModel(
                f01 = f01!!,
                f02 = f02!!,
                f03 = f03!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<WithdrawVndTransferModel> = this.constructorRef ?:
                    WithdrawVndTransferModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                f01,
                f02,
                f03,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawVndTransferModel?) {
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
        writer.endObject()
    }
}
