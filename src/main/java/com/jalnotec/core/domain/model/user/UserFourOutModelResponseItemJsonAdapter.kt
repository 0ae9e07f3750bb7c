/*
 * Converts UserFourOutModelResponseItem to and from JSON with Moshi, handing each field value to a
 * String, Boolean or list adapter taken from the Moshi instance at construction. Reading walks the
 * object once, storing each recognised field and clearing that field's bit in an int mask. It then
 * builds the item through the primary constructor when all eight fields appeared, or else through
 * a defaults constructor found by reflection and cached for later calls. Writing emits all eight
 * names in declaration order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFourOutModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserFourOutModelResponseItem>() {
    /**
     * Indices 0 to 7 of these names are the cases matched in fromJson, so this order must stay in
     * step with those branches and with the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn",
        "svcRspnData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "svcErrYn")

    private val nullableListOfUserFourOutModelAdapter:
            JsonAdapter<List<UserFourOutModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserFourOutModel::class.java),
            emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<UserFourOutModelResponseItem>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UserFourOutModelResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): UserFourOutModelResponseItem {
        var svcTranKey0: String? = null
        var svcId1: String? = null
        // Only a placeholder: if svcErrYn is absent, its mask bit stays set and the constructor
        // applies the class default of true instead of this false.
        var svcErrYn2: Boolean? = false
        var svcRspnCd3: String? = null
        var svcRspnMsg4: String? = null
        var svcRspnPageSize5: String? = null
        var svcNextPageSn6: String? = null
        var svcRspnData7: List<UserFourOutModel>? = null
        // Starts with all bits set, and field n in options order clears bit n when read, so a low
        // bit that is still set later means that field was absent.
        var mask8 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options; those pairs are skipped below, so
            // extra keys never fail the parse.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a non-null String field throws here rather than being
                    // stored.
                    svcTranKey0 = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask8 = mask8 and 0xfffffffe.toInt()
                }
                1 -> {
                    svcId1 = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask8 = mask8 and 0xfffffffd.toInt()
                }
                2 -> {
                    svcErrYn2 = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask8 = mask8 and 0xfffffffb.toInt()
                }
                3 -> {
                    svcRspnCd3 = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask8 = mask8 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnMsg4 = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask8 = mask8 and 0xffffffef.toInt()
                }
                5 -> {
                    svcRspnPageSize5 = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask8 = mask8 and 0xffffffdf.toInt()
                }
                6 -> {
                    svcNextPageSn6 = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask8 = mask8 and 0xffffffbf.toInt()
                }
                7 -> {
                    // JSON null is accepted for the list and still clears bit 7, so an explicit
                    // null counts as present.
                    svcRspnData7 = this.nullableListOfUserFourOutModelAdapter.fromJson(reader)
                    mask8 = mask8 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every field was read, each holder is
        // non-null and the casts hold. For example, missing svcId and svcErrYn leaves 0xffffff06,
        // which takes the else branch.
        return if (mask8 == 0xffffff00.toInt()) {
            UserFourOutModelResponseItem(
        svcTranKey = svcTranKey0 as String,
        svcId = svcId1 as String,
        svcErrYn = svcErrYn2 as Boolean,
        svcRspnCd = svcRspnCd3 as String,
        svcRspnMsg = svcRspnMsg4 as String,
        svcRspnPageSize = svcRspnPageSize5 as String,
        svcNextPageSn = svcNextPageSn6 as String,
        svcRspnData = svcRspnData7
            )
    } else {
        // Missing fields fall back to the defaults through the synthetic constructor
        val localConstructor: Constructor<UserFourOutModelResponseItem> =
            this.constructorRef ?: UserFourOutModelResponseItem::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The set bits in mask8 tell this constructor which parameters to replace with their
        // declared defaults, so the placeholder values passed for absent fields are ignored; the
        // trailing null fills the marker parameter.
        localConstructor.newInstance(
        svcTranKey0,
        svcId1,
        svcErrYn2,
        svcRspnCd3,
        svcRspnMsg4,
        svcRspnPageSize5,
        svcNextPageSn6,
        svcRspnData7,
                mask8,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: UserFourOutModelResponseItem?) {
        // Null input throws instead of writing JSON null, so callers that need null must wrap the
        // adapter with nullSafe(), as the message says.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written unconditionally, defaults included, in the same order as options.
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
        this.nullableListOfUserFourOutModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
