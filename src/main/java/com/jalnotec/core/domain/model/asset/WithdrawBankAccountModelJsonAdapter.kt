/*
 * Converts WithdrawBankAccountModel to and from a JSON object with the string members F01, F02 and
 * F03, using Moshi's streaming reader and writer. fromJson matches names against the options table
 * and reads each value with one shared String adapter. It also clears a bit in mask0 for each
 * member it reads. When every member is present it calls the primary constructor; otherwise it
 * passes mask0 to a cached reflective constructor. toJson writes the three names back in a fixed
 * order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawBankAccountModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawBankAccountModel>() {

    /**
     * selectName returns the matched name's position in this list, and the when branches in
     * fromJson switch on that position, so the two orders must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "F01",
            "F02",
            "F03"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "F01"
    )

    @Volatile
    private var constructorRef: Constructor<WithdrawBankAccountModel>? = null

    /**
     * The capacity of 46 is the exact length of GeneratedJsonAdapter(WithdrawBankAccountModel): 21
     * + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WithdrawBankAccountModel").append(')')
    }

    override fun fromJson(reader: JsonReader): WithdrawBankAccountModel {
        var f01: String? = null
        var f02: String? = null
        var f03: String? = null
        // Starts with all bits set; reading F01, F02 and F03 clears bits 0, 1 and 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    f01 = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of being stored, so a member that was
                    // read is never null.
                    if (f01 == null) {
                        throw Util.unexpectedNull(
                            "F01",
                            "F01",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader)
                    if (f02 == null) {
                        throw Util.unexpectedNull(
                            "F02",
                            "F02",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader)
                    if (f03 == null) {
                        throw Util.unexpectedNull(
                            "F03",
                            "F03",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared, meaning all members were read. For example, if
        // F02 is missing, mask0 ends at -6 and the else branch runs.
        if (mask0 == -8) {
            return WithdrawBankAccountModel(
                f01 as String,
                f02 as String,
                f03 as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WithdrawBankAccountModel> =
                this.constructorRef ?:
                    WithdrawBankAccountModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // mask0 keeps a set bit for each missing member, and the null argument fills the
            // constructor-marker slot.
            return localConstructor.newInstance(
                f01,
                f02,
                f03,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WithdrawBankAccountModel?
    ) {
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
