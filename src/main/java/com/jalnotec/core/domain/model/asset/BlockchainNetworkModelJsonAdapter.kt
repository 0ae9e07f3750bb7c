/*
 * Converts BlockchainNetworkModel to and from a JSON object with the keys F01 and F02. fromJson
 * tracks the keys it has read in a two-bit mask. When both keys arrive, it calls the constructor
 * directly; otherwise it uses the cached defaults constructor so that missing fields become the
 * empty-string defaults. toJson writes both keys.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockchainNetworkModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockchainNetworkModel>() {

    /**
     * Index 0 is F01 and index 1 is F02; these match the when cases and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F01", "F02")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "F01")

    /**
     * Filled on the first fromJson call that lacks a key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<BlockchainNetworkModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockchainNetworkModel)"
    }

    override fun fromJson(reader: JsonReader): BlockchainNetworkModel {
        // A set bit marks a property that was not read and takes its default value
        var localMask = -1
        var F01: String? = null
        var F02: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a JSON null for either key throws, naming the field
            // and the reader's path.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    F01 = stringAdapter.fromJson(reader)
                        ?:throw Util.unexpectedNull("F01", "F01", reader)
                    localMask = localMask and 0xfffffffe.toInt()
                }
                1 -> {
                    F02 = stringAdapter.fromJson(reader)
                        ?:throw Util.unexpectedNull("F02", "F02", reader)
                    localMask = localMask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. For example, if only F01 is read, the mask
        // is 0xfffffffe, bit 1 stays set, and F02 becomes the empty-string default through the
        // reflective constructor.
        return if (localMask == 0xfffffffc.toInt()) {
            BlockchainNetworkModel(F01!!, F02!!)
        } else {
            val localConstructor: Constructor<BlockchainNetworkModel> = this.constructorRef ?:
            BlockchainNetworkModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@BlockchainNetworkModelJsonAdapter.constructorRef = this }
            // The null for an absent key is never used, because its set mask bit selects the
            // default.
            localConstructor.newInstance(F01, F02, localMask,null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BlockchainNetworkModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value.f01)
        writer.name("F02")
        stringAdapter.toJson(writer, value.f02)
        writer.endObject()
    }
}
