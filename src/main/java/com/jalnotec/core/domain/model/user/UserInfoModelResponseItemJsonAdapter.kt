/*
 * Converts between JSON objects and UserInfoModelResponseItem with Moshi, in the shape of Moshi's
 * generated adapters. fromJson matches each key against a fixed option list, reads the value with
 * a delegate adapter for that type, and clears one bit of an int mask for every field it sees.
 * When all eight bits end up cleared it calls the primary constructor directly. Otherwise it
 * reflectively invokes Kotlin's synthetic defaults constructor with the mask, so absent fields
 * take their declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoModelResponseItem>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "svcErrYn")

    private val nullableListOfUserInfoModelAdapter: JsonAdapter<List<UserInfoModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserInfoModel::class.java),
            emptySet(),
            "svcRspnData"
        )

    /**
     * Caches the defaults constructor; volatile makes a lookup done on one thread visible to
     * others, and a racing thread at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfoModelResponseItem>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(UserInfoModelResponseItem)"

    override fun fromJson(reader: JsonReader): UserInfoModelResponseItem {
        // Bit i set means field i has not been seen; starting from -1 sets every bit, including
        // the 24 above the eight fields.
        var mask = -1
        var svcTranKey: String? = null               // non-null field but can be null at parse time
        var svcId: String? = null
        // If the key is absent, this false is not used: its bit stays set and the defaults
        // constructor substitutes the declared default true.
        var svcErrYn: Boolean? = false                // provide a default value
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<UserInfoModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property fails here with a JsonDataException
                    // naming the field, instead of reaching the constructor.
                    svcTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    // Clearing bit 0 marks svcTranKey as supplied, so its parsed value is used
                    // rather than the default.
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null is
                    // kept as given.
                    svcRspnData = nullableListOfUserInfoModelAdapter.fromJson(reader)
                    mask = mask and 0x80.inv() // optional
                }
            }
        }
        reader.endObject()

        // -256: all eight fields were present in the JSON
        return if (mask == -256) {
            // Reached only when the low eight bits are all clear, so every !! applies to a value
            // read above.
            UserInfoModelResponseItem(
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
            // For example, a payload missing only svcId leaves bit 0x02 set, so mask is -254 and
            // this path runs. The synthetic constructor takes the eight properties, the int mask
            // and a marker type.
            val ctor = constructorRef ?: UserInfoModelResponseItem::class.java.getDeclaredConstructor(
                String::class.java, // svcTranKey
                String::class.java, // svcId
                Boolean::class.javaPrimitiveType, // svcErrYn
                String::class.java, // svcRspnCd
                String::class.java, // svcRspnMsg
                String::class.java, // svcRspnPageSize
                String::class.java, // svcNextPageSn
                List::class.java,   // svcRspnData nullable
                Integer.TYPE,       // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Null strings for absent fields are harmless because their set mask bits make the
            // constructor use defaults; the marker argument is always null.
            ctor.newInstance(
                svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoModelResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including svcRspnData when it is null, with null handling
        // left to the list adapter.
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
        nullableListOfUserInfoModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
