/*
 * Converts DepositVndInfoModelResponseItem to and from JSON with Moshi, matching each of the eight
 * keys by its index in a single pass over the object. fromJson reads known keys into locals and
 * skips unknown ones. It also records in a bitmask which fields were present. It then calls either
 * the primary constructor or, when any field is missing, the defaults constructor, which it finds
 * by reflection and caches. toJson writes all eight fields in the same fixed order as the options
 * list.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositVndInfoModelResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositVndInfoModelResponseItem>() {
    /**
     * Key order fixes the indices that selectName returns in fromJson, and bit i of mask0 belongs
     * to index i, so reordering names means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
            "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize",
            "svcNextPageSn", "svcRspnData")

    /**
     * One string adapter serves all seven string fields; the property name passed here only labels
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "svcTranKey")

    /**
     * The primitive boolean type matches the boolean parameter of the defaults constructor used in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "svcErrYn")

    /**
     * svcRspnData is the only field that accepts JSON null, so its read in fromJson has no null
     * check.
     */
    private val nullableListOfDepositVndInfoModelAdapter: JsonAdapter<List<DepositVndInfoModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DepositVndInfoModel::class.java), emptySet(), "svcRspnData")

    /**
     * Volatile so that a constructor looked up by one thread is visible to the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DepositVndInfoModelResponseItem>? = null

    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("DepositVndInfoModelResponseItem").append(')') }

    public override fun fromJson(reader: JsonReader): DepositVndInfoModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null; when the key is absent, bit 4 stays set and the
        // defaults constructor replaces this false with the declared default true.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<DepositVndInfoModel>? = null
        // All 32 bits start set and each key read clears its own bit, so after all eight keys the
        // low byte is zero and mask0 equals 0xffffff00.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a non-null string field fails at once instead of falling
                    // back to the default.
                    svcTranKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    svcId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    svcErrYn = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    svcRspnCd = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    svcRspnMsg = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    svcRspnPageSize = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    svcNextPageSn = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // Null is accepted here and still clears bit 128, so an explicit null counts
                    // as present.
                    svcRspnData = this.nullableListOfDepositVndInfoModelAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value are consumed so that the loop stays
                    // aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only svcId and svcErrYn arrive, the low byte is 0xff with bits 2 and 4
        // cleared, giving 0xf9, so this test fails and the reflective branch fills the other six
        // fields from their defaults. A repeated key overwrites its local and clears the same bit
        // again.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DepositVndInfoModelResponseItem(
                svcTranKey = svcTranKey ?: throw Util.missingProperty("svcTranKey", "svcTranKey", reader),
                svcId = svcId ?: throw Util.missingProperty("svcId", "svcId", reader),
                svcErrYn = svcErrYn ?: throw Util.missingProperty("svcErrYn", "svcErrYn", reader),
                svcRspnCd = svcRspnCd ?: throw Util.missingProperty("svcRspnCd", "svcRspnCd", reader),
                svcRspnMsg = svcRspnMsg ?: throw Util.missingProperty("svcRspnMsg", "svcRspnMsg", reader),
                svcRspnPageSize = svcRspnPageSize ?: throw Util.missingProperty("svcRspnPageSize", "svcRspnPageSize", reader),
                svcNextPageSn = svcNextPageSn ?: throw Util.missingProperty("svcNextPageSn", "svcNextPageSn", reader),
                svcRspnData = svcRspnData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<DepositVndInfoModelResponseItem> = this.constructorRef ?:
                DepositVndInfoModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching the constructor avoids repeating the reflective search on later
                    // calls.
                    this.constructorRef = it }
            // The synthetic constructor takes the eight values, then mask0, whose set bits mark
            // the parameters to replace with declared defaults, then a null marker, so nulls
            // passed for absent fields are never kept.
            return localConstructor.newInstance(
                svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null value itself; writing nullable values needs the adapter wrapped with
     * nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: DepositVndInfoModelResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("svcTranKey")
        this.stringAdapter.toJson(writer, value_.svcTranKey)
        writer.name("svcId")
        this.stringAdapter.toJson(writer, value_.svcId)
        writer.name("svcErrYn")
        this.booleanAdapter.toJson(writer, value_.svcErrYn)
        writer.name("svcRspnCd")
        this.stringAdapter.toJson(writer, value_.svcRspnCd)
        writer.name("svcRspnMsg")
        this.stringAdapter.toJson(writer, value_.svcRspnMsg)
        writer.name("svcRspnPageSize")
        this.stringAdapter.toJson(writer, value_.svcRspnPageSize)
        writer.name("svcNextPageSn")
        this.stringAdapter.toJson(writer, value_.svcNextPageSn)
        writer.name("svcRspnData")
        this.nullableListOfDepositVndInfoModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
