/*
 * Converts the JSON object for one service response entry to and from
 * UserThreeOutModelResponseItem with Moshi. fromJson reads names in any order through the options
 * table and reads each value with a shared delegate adapter. It records in the bit mask mask0
 * which of the eight constructor parameters were seen, and the mask then picks between the plain
 * constructor and a reflective call to the defaults constructor. toJson writes the eight
 * properties back in a fixed order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserThreeOutModelResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserThreeOutModelResponseItem>() {
    /**
     * Name order here fixes the index selectName returns, and index i is also constructor
     * parameter i and bit i of mask0, so any reordering must keep the when branches, the masks and
     * the constructor arguments aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "svcTranKey", "svcId",
            "svcErrYn", "svcRspnCd",
            "svcRspnMsg", "svcRspnPageSize",
            "svcNextPageSn", "svcRspnData")

    /**
     * One String adapter serves all six String fields, and the last argument names the field that
     * is reported if the adapter lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "svcErrYn")

    /**
     * Declared with a nullable list type, so a JSON null for svcRspnData is accepted rather than
     * rejected.
     */
    private val nullableListOfUserThreeOutModelAdapter: JsonAdapter<List<UserThreeOutModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserThreeOutModel::class.java),
            emptySet(), "svcRspnData")

    /**
     * Caches the defaults constructor after its first lookup; two threads may both look it up, and
     * the volatile write makes the stored reference visible to later calls.
     */
    @Volatile
    private var constructorRef: Constructor<UserThreeOutModelResponseItem>? = null

    /**
     * A capacity of 51 is the exact length of the built text: 21 characters for the prefix, 29 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserThreeOutModelResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): UserThreeOutModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null because on the reflective path it is passed into a
        // primitive boolean parameter, where unboxing a null would fail even when the default is
        // used.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<UserThreeOutModel>? = null
        // Starts with all 32 bits set; each field that is read clears its own bit, so a set bit
        // among the low eight marks a parameter absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                    if (svcTranKey == null) {
                        // A JSON null for a non-nullable field stops parsing with an error that
                        // names the field and the reader's path, instead of storing null.
                        throw Util.unexpectedNull("svcTranKey",
                                "svcTranKey", reader)
                    }
                    // Clears bit 0; the following branches clear bits 1 to 6 in the same way, and
                    // a repeated name simply clears the same bit again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                    if (svcId == null) {
                        throw Util.unexpectedNull("svcId", "svcId",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) {
                        throw Util.unexpectedNull("svcErrYn",
                                "svcErrYn", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) {
                        throw Util.unexpectedNull("svcRspnCd",
                                "svcRspnCd", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) {
                        throw Util.unexpectedNull("svcRspnMsg",
                                "svcRspnMsg", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) {
                        throw Util.unexpectedNull("svcRspnPageSize",
                                "svcRspnPageSize", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) {
                        throw Util.unexpectedNull("svcNextPageSn",
                                "svcNextPageSn", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // There is no null check here, so a null list still counts as present and
                    // clears bit 7.
                    svcRspnData = nullableListOfUserThreeOutModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 were all cleared, so every value was read and the non-null
        // assertions below cannot fail, though svcRspnData may still be null.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserThreeOutModelResponseItem(
                svcTranKey!!,
                svcId!!,
                svcErrYn!!,
                svcRspnCd!!,
                svcRspnMsg!!,
                svcRspnPageSize!!,
                svcNextPageSn!!,
                svcRspnData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localConstructor: Constructor<UserThreeOutModelResponseItem> =
                this.constructorRef ?:
                UserThreeOutModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The looked-up signature is the eight property types followed by the Int mask
                    // and the marker type, in the same order as the arguments below.
                    this.constructorRef = it
                }
            // For example, if only svcNextPageSn and svcRspnData are missing, mask0 is 0xffffffc0
            // with bits 6 and 7 still set, so the constructor uses their defaults instead of the
            // nulls passed; the trailing null fills the marker parameter.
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

    override fun toJson(writer: JsonWriter, value_: UserThreeOutModelResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in constructor order, each through the same delegate adapter that
        // reads it.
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
        // A null list is passed on to the writer, and the writer's serializeNulls setting decides
        // whether the name and the null are emitted.
        nullableListOfUserThreeOutModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
