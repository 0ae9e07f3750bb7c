/*
 * Converts between JSON objects and MarketInfoModel with Moshi, mapping fifteen snake_case string
 * keys to same-named constructor parameters. Reading walks the object once, stores each known key
 * through one shared String adapter and clears that key's bit in an int mask; unknown keys are
 * skipped. After the object closes, the mask decides how the model is built. If every key was
 * seen, the primary constructor is called directly. If some were missing, a defaults constructor
 * is found by reflection and cached in constructorRef. Writing emits all fifteen keys in the same
 * order as the read options.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketInfoModel>() {
    /**
     * A key's index in this list is the branch number that selectName returns below and the bit
     * position cleared in _mask0, so adding or reordering a key means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp",
        "mrkt_cd", "inst_cd", "open_prc", "high_prc", "low_prc", "last_prc",
        "close_prc", "delta_sign", "delta_prc", "delta_rate", "high_prc_24hr",
        "low_prc_24hr", "total_vol", "total_amt")

    /**
     * The single adapter is reused for every field, even though it was created with the
     * "timestamp" name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "timestamp")

    /**
     * Filled lazily by fromJson on the first read that has a missing key, and volatile so other
     * threads see the stored constructor; a race only causes two equivalent lookups.
     */
    @Volatile
    private var constructorRef: Constructor<MarketInfoModel>? = null

    /**
     * Capacity 37 is the exact length: 21 chars of "GeneratedJsonAdapter(", 15 of
     * "MarketInfoModel" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MarketInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketInfoModel {
        // All 32 bits start set, and each key read clears its own bit, 0 to 14, so a low bit still
        // set at the end means that key was absent from the JSON.
        var _mask0 = -1
        var timestamp: String? = null
        var mrkt_cd: String? = null
        var inst_cd: String? = null
        var open_prc: String? = null
        var high_prc: String? = null
        var low_prc: String? = null
        var last_prc: String? = null
        var close_prc: String? = null
        var delta_sign: String? = null
        var delta_prc: String? = null
        var delta_rate: String? = null
        var high_prc_24hr: String? = null
        var low_prc_24hr: String? = null
        var total_vol: String? = null
        var total_amt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any known key throws JsonDataException from
                    // Util.unexpectedNull rather than falling back to a default. A repeated key
                    // overwrites the earlier value and clears the same bit again.
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                    // Bit 0 is for timestamp; the masks below step through bits 1 to 14 in options
                    // order.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mrkt_cd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mrkt_cd",
                        "mrkt_cd", reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    inst_cd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inst_cd",
                        "inst_cd", reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    open_prc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_prc",
                        "open_prc", reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    high_prc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high_prc",
                        "high_prc", reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    low_prc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low_prc",
                        "low_prc", reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    last_prc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_prc",
                        "last_prc", reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    close_prc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("close_prc",
                        "close_prc", reader)
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    delta_sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delta_sign",
                        "delta_sign", reader)
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    delta_prc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delta_prc",
                        "delta_prc", reader)
                    _mask0 = _mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    delta_rate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delta_rate",
                        "delta_rate", reader)
                    _mask0 = _mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    high_prc_24hr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high_prc_24hr",
                        "high_prc_24hr", reader)
                    _mask0 = _mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    low_prc_24hr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low_prc_24hr",
                        "low_prc_24hr", reader)
                    _mask0 = _mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    total_vol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_vol",
                        "total_vol", reader)
                    _mask0 = _mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    total_amt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_amt",
                        "total_amt", reader)
                    _mask0 = _mask0 and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is the starting -1 with bits 0 to 14 cleared, and it is reached only when all
        // fifteen keys were read, so every local is non-null and the casts below cannot fail.
        if (_mask0 == 0xffff8000.toInt()) {
            return MarketInfoModel(
                timestamp = timestamp as String,
                mrkt_cd = mrkt_cd as String,
                inst_cd = inst_cd as String,
                open_prc = open_prc as String,
                high_prc = high_prc as String,
                low_prc = low_prc as String,
                last_prc = last_prc as String,
                close_prc = close_prc as String,
                delta_sign = delta_sign as String,
                delta_prc = delta_prc as String,
                delta_rate = delta_rate as String,
                high_prc_24hr = high_prc_24hr as String,
                low_prc_24hr = low_prc_24hr as String,
                total_vol = total_vol as String,
                total_amt = total_amt as String
            )
        } else {
            // Reached when at least one key was missing. The lookup asks for fifteen Strings plus
            // an int mask and a DefaultConstructorMarker, the shape Kotlin gives a constructor
            // that fills parameters with default values. The first lookup is stored in
            // constructorRef for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MarketInfoModel> = this.constructorRef ?:
            MarketInfoModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in _mask0 mark which arguments the constructor replaces with defaults, so
            // their null locals are ignored. Example: JSON lacking only total_amt leaves bit 14
            // set, giving 0xffffc000, so total_amt takes its default while the other fourteen come
            // from the JSON. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                timestamp,
                mrkt_cd,
                inst_cd,
                open_prc,
                high_prc,
                low_prc,
                last_prc,
                close_prc,
                delta_sign,
                delta_prc,
                delta_rate,
                high_prc_24hr,
                low_prc_24hr,
                total_vol,
                total_amt,
                _mask0,
                null
            )
        }
    }

    /**
     * Writes a non-null model as one object with all fifteen keys in options order; a null value
     * throws NullPointerException unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MarketInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("mrkt_cd")
        stringAdapter.toJson(writer, value_.mrkt_cd)
        writer.name("inst_cd")
        stringAdapter.toJson(writer, value_.inst_cd)
        writer.name("open_prc")
        stringAdapter.toJson(writer, value_.open_prc)
        writer.name("high_prc")
        stringAdapter.toJson(writer, value_.high_prc)
        writer.name("low_prc")
        stringAdapter.toJson(writer, value_.low_prc)
        writer.name("last_prc")
        stringAdapter.toJson(writer, value_.last_prc)
        writer.name("close_prc")
        stringAdapter.toJson(writer, value_.close_prc)
        writer.name("delta_sign")
        stringAdapter.toJson(writer, value_.delta_sign)
        writer.name("delta_prc")
        stringAdapter.toJson(writer, value_.delta_prc)
        writer.name("delta_rate")
        stringAdapter.toJson(writer, value_.delta_rate)
        writer.name("high_prc_24hr")
        stringAdapter.toJson(writer, value_.high_prc_24hr)
        writer.name("low_prc_24hr")
        stringAdapter.toJson(writer, value_.low_prc_24hr)
        writer.name("total_vol")
        stringAdapter.toJson(writer, value_.total_vol)
        writer.name("total_amt")
        stringAdapter.toJson(writer, value_.total_amt)
        writer.endObject()
    }
}
