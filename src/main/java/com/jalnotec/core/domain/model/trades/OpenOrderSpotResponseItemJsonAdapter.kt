/*
 * Converts OpenOrderSpotResponseItem to and from a JSON object with Moshi's streaming reader and
 * writer. Keys are matched by their position in options, values are decoded by three delegate
 * adapters resolved at construction, and a bitmask records which of the eight properties appeared.
 * When all eight appear, the primary constructor is called directly; otherwise the Kotlin defaults
 * constructor, cached in constructorRef, fills in the absent ones. Writing always emits all eight
 * names.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for [OpenOrderSpotResponseItem].
 */
class OpenOrderSpotResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenOrderSpotResponseItem>() {
    /**
     * selectName returns each name's index in this list, and the when branches and their mask bits
     * rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId",
            "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
            "svcRspnData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "svcErrYn")

    private val nullableListOfOpenOrderSpotModelAdapter:
            JsonAdapter<List<OpenOrderSpotModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OpenOrderSpotModel::class.java),
            emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef:
            Constructor<OpenOrderSpotResponseItem>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("OpenOrderSpotResponseItem").append(')') }

    override fun fromJson(reader: JsonReader): OpenOrderSpotResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // This false reaches the object only if the key was read; otherwise its mask bit stays set
        // and the default true is used instead.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<OpenOrderSpotModel>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options yields -1, and it is skipped together with its value, so
            // extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName() ; reader.skipValue() }
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a string or boolean property throws a
                    // JsonDataException naming that property; only an absent key falls back to the
                    // default.
                    if (svcTranKey == null) {
                        throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader) }
                    // Clearing bit 0 marks svcTranKey as supplied; each later branch clears the
                    // next bit, up to 0x80 for the eighth property.
                    mask = mask and 1.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                    if (svcId == null) {
                        throw Util.unexpectedNull("svcId", "svcId", reader) }
                    mask = mask and 2.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) {
                        throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader) }
                    mask = mask and 4.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) {
                        throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader) }
                    mask = mask and 8.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) {
                        throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader) }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) {
                        throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader) }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) {
                        throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader) }
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // Only svcRspnData accepts a JSON null, and its bit is still cleared, so that
                    // null is passed on as given.
                    svcRspnData = nullableListOfOpenOrderSpotModelAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 7 from -1 leaves 0xffffff00; a payload with only svcId and
        // svcRspnData leaves 0xffffff7d and takes the defaults path.
        if (mask == 0xffffff00.toInt()) {
            // Every bit being clear means every branch ran and stored a checked non-null value, so
            // these !! assertions cannot fail here.
            return OpenOrderSpotResponseItem(
                svcTranKey = svcTranKey!!,
                svcId = svcId!!,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!,
                svcRspnMsg = svcRspnMsg!!,
                svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!,
                svcRspnData = svcRspnData
            )
        } else {
            // Missing properties are filled by the synthetic defaults constructor
            val localConstructorRef: Constructor<OpenOrderSpotResponseItem> =
                this.constructorRef ?: OpenOrderSpotResponseItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor receives every local, including the unset ones, and
            // replaces each position whose mask bit is still set with its declared default; the
            // trailing null fills the marker parameter.
            return localConstructorRef.newInstance(svcTranKey, svcId, svcErrYn, svcRspnCd,
                svcRspnMsg, svcRspnPageSize, svcNextPageSn, svcRspnData, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpenOrderSpotResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are always written, so default values such as empty strings are emitted
        // rather than left out.
        writer.beginObject()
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
        nullableListOfOpenOrderSpotModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
