/*
 * Converts FavoriteMarketModelResponseItem to and from JSON in the style of Moshi's generated
 * adapters. fromJson walks the object once, picks each key by its index in options, rejects JSON
 * null for the seven String and Boolean fields, and clears one bit of a mask for each field it
 * reads. When all eight fields were read it calls the primary constructor. Otherwise it calls
 * Kotlin's default-argument constructor through reflection, passing the mask so that absent fields
 * take their declared defaults, and it keeps that constructor in constructorRef. toJson writes all
 * eight fields in a fixed order.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [FavoriteMarketModelResponseItem].
 */
class FavoriteMarketModelResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteMarketModelResponseItem>() {

    /** Reader options for in-place field-name dispatch. */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "svcTranKey",        // 0
        "svcId",             // 1
        "svcErrYn",          // 2
        "svcRspnCd",         // 3
        "svcRspnMsg",        // 4
        "svcRspnPageSize",   // 5
        "svcNextPageSn",     // 6
        "svcRspnData"        // 7 (nullable list)
    )

    /** Cached child adapters to avoid repeated lookups. */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "svcTranKey")
    /**
     * Boolean is looked up as the primitive type so that the adapter matches the data class's
     * non-null Boolean parameter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "svcErrYn")
    /**
     * The list is read through a List<FavoriteMarketModel> parameterized type, so each element is
     * decoded by whatever adapter this Moshi instance supplies for FavoriteMarketModel.
     */
    private val nullableListOfFavoriteMarketModelAdapter: JsonAdapter<List<FavoriteMarketModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FavoriteMarketModel::class.java),
            emptySet(),
            "svcRspnData"
        )

    override fun toString(): String = "GeneratedJsonAdapter($ORIGINAL_SERIALIZABLE_NAME)"

    override fun fromJson(reader: JsonReader): FavoriteMarketModelResponseItem {
        // Non-null fields
        var svcTranKey: String? = null
        var svcId: String? = null
        // svcErrYn starts as false, not null; if its key never appears, bit 2 stays set, and the
        // constructor default true replaces this value.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null

        // Nullable field
        var svcRspnData: List<FavoriteMarketModel>? = null

        // A cleared bit marks a field that was read; set bits select constructor defaults.
        var set = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; if a key
            // repeats, it is read again and its last value wins.
            when (reader.selectName(options)) {
                -1 -> { // unknown key: skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field throws the exception built by
                    // Util.unexpectedNull and does not fall back to the default; each of the next
                    // five reads makes the same check.
                    if (svcTranKey == null) throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    // (1 shl 0).inv() is all ones except bit 0, so the and clears only this
                    // field's bit.
                    set = set and (1 shl 0).inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                    if (svcId == null) throw Util.unexpectedNull("svcId", "svcId", reader)
                    set = set and (1 shl 1).inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    set = set and (1 shl 2).inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    set = set and (1 shl 3).inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    set = set and (1 shl 4).inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    set = set and (1 shl 5).inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    set = set and (1 shl 6).inv()
                }
                7 -> { // nullable
                    // A JSON null is accepted here and still clears bit 7, so svcRspnData ends up
                    // null.
                    svcRspnData = nullableListOfFavoriteMarketModelAdapter.fromJson(reader)
                    set = set and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()

        // All eight fields were read: call the primary constructor.
        if (set == -256) {
            // -1 with its low eight bits cleared is 0xFFFFFF00, which is -256, so this path runs
            // only when every key was present; the !! operators hold because each read rejected
            // null.
            return FavoriteMarketModelResponseItem(
                svcTranKey = svcTranKey!!,
                svcId = svcId!!,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!,
                svcRspnMsg = svcRspnMsg!!,
                svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!,
                svcRspnData = svcRspnData
            )
        }

        // If some are missing, fall back to the constructor with default marker.
        val ctor = this.constructorRef ?: FavoriteMarketModelResponseItem::class.java.getDeclaredConstructor(
            String::class.java, // svcTranKey
            String::class.java, // svcId
            Boolean::class.javaPrimitiveType, // svcErrYn
            String::class.java, // svcRspnCd
            String::class.java, // svcRspnMsg
            String::class.java, // svcRspnPageSize
            String::class.java, // svcNextPageSn
            List::class.java,   // svcRspnData
            Int::class.javaPrimitiveType, // mask
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // For example, JSON with only svcId and svcRspnData gives set = -1 - 2 - 128 = -131; bits
        // 0 and 2 to 6 stay set, so those six parameters take their defaults and the values passed
        // for them are ignored. The trailing null fills the marker parameter.
        return ctor.newInstance(
            svcTranKey, svcId, svcErrYn, svcRspnCd, svcRspnMsg, svcRspnPageSize, svcNextPageSn, svcRspnData,
            set, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteMarketModelResponseItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Every field is written on each call, in declaration order, under the same names that
        // options uses for reading.
        writer.name("svcTranKey")
        stringAdapter.toJson(writer, value_.svcTranKey)

        writer.name("svcId")
        stringAdapter.toJson(writer, value_.svcId)

        writer.name("svcErrYn")
        booleanAdapter.toJson(writer, value_.svcErrYn)

        writer.name("svcRspnCd")
        stringAdapter.toJson(writer, value_.svcRspnCd)

        writer.name("svcRspnMsg")
        stringAdapter.toJson(writer, value_.svcRspnMsg)

        writer.name("svcRspnPageSize")
        stringAdapter.toJson(writer, value_.svcRspnPageSize)

        writer.name("svcNextPageSn")
        stringAdapter.toJson(writer, value_.svcNextPageSn)

        writer.name("svcRspnData")
        // The list is handed to its adapter as it is, even when it is null.
        nullableListOfFavoriteMarketModelAdapter.toJson(writer, value_.svcRspnData)

        writer.endObject()
    }

    /* ----------------------------- internals ----------------------------- */
    @Volatile
    private var constructorRef: Constructor<FavoriteMarketModelResponseItem>? = null

    companion object {
        private const val ORIGINAL_SERIALIZABLE_NAME = "FavoriteMarketModelResponseItem"
    }
}
