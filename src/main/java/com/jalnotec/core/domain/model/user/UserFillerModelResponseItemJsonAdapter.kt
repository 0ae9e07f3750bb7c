/*
 * Converts UserFillerModelResponseItem to and from JSON with Moshi. The constructor fetches one
 * delegate adapter per value type from the given Moshi instance, and both fromJson and toJson pass
 * each field through them. fromJson records in a bit mask which of the eight fields the JSON held.
 * When all were present it calls the normal constructor; otherwise it calls the Kotlin
 * default-arguments constructor, looked up by reflection on first need and then cached, so absent
 * fields get the data class defaults. toJson writes the fields back in declaration order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UserFillerModelResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserFillerModelResponseItem>() {
    /**
     * Indexes 0 through 7 must match the order of the when branches in fromJson; selectName
     * returns the index of a known name, or -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("svcTranKey", "svcId", "svcErrYn", "svcRspnCd",
            "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

    /**
     * This one String adapter is shared by all six String fields, not only svcTranKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "svcTranKey")

    /**
     * javaPrimitiveType asks for the adapter of primitive boolean, matching the non-null svcErrYn
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "svcErrYn")

    /**
     * This is the only delegate whose result is stored without a null check, so a JSON null for
     * svcRspnData is kept as null.
     */
    private val nullableListOfUserFillerModelAdapter:
            JsonAdapter<List<UserFillerModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserFillerModel::class.java),
            emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<UserFillerModelResponseItem>? = null

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("UserFillerModelResponseItem").append(')') }

    override fun fromJson(reader: JsonReader): UserFillerModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // The false start value matters only when the field is read; if svcErrYn is absent its
        // mask bit stays set and the constructor applies the class default instead.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<UserFillerModel>? = null
        // Starts with every bit set; reading a field clears its bit (bit 0 for svcTranKey through
        // bit 7 for svcRspnData), so a bit still set afterwards marks a field the JSON lacked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                    // A JSON null for any non-null field stops parsing with the exception built by
                    // Util.unexpectedNull, naming the property, the JSON name and the reader
                    // position.
                    if (svcTranKey == null) {
                        throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                    if (svcId == null) {
                        throw Util.unexpectedNull("svcId", "svcId", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) {
                        throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) {
                        throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) {
                        throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) {
                        throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) {
                        throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    svcRspnData = nullableListOfUserFillerModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    // Unmatched names are consumed together with their values so the loop can move
                    // on to the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with 0xFFFFFF00 means all eight low bits were cleared, so every field appeared,
        // the non-null assertions below cannot fail and no defaults are needed.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return UserFillerModelResponseItem(
                svcTranKey = svcTranKey!!,
                svcId = svcId!!,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!,
                svcRspnMsg = svcRspnMsg!!,
                svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!,
                svcRspnData = svcRspnData,
            )
        } else {
            // This branch runs when at least one field was missing. Example: JSON with only svcId
            // and svcRspnData leaves the low byte of mask0 at 0x7D (bits 0, 2, 3, 4, 5, 6 set), so
            // defaults apply to the other six fields. The parameter list must follow the primary
            // constructor's order, then the Int mask and the marker. Adding or reordering
            // properties means updating this list, the options and the mask bits together.
            val localConstructor: Constructor<UserFillerModelResponseItem> = this.constructorRef ?:
                    UserFillerModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Nulls passed for absent fields are ignored, because their mask bits tell the
            // constructor to use defaults instead; the trailing null fills the marker parameter.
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
     * The seven non-null fields are always written with explicit values, including values that
     * came from defaults during parsing, in the same order the options list uses.
     */
    override fun toJson(writer: JsonWriter, value_: UserFillerModelResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        nullableListOfUserFillerModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
