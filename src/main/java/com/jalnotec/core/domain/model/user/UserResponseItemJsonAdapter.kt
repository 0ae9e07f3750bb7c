/*
 * Converts UserResponseItem objects to and from JSON objects with eight keys, reading them in any
 * order and skipping unknown ones. Six String keys and one Boolean key fail on JSON null.
 * svcRspnData is a nullable list of UserModel and accepts null. fromJson records each key it reads
 * by clearing one bit of a mask. If all eight keys arrived it calls the plain constructor;
 * otherwise it calls a cached reflective constructor that supplies the data class defaults, such
 * as svcErrYn = true. toJson writes the keys in declaration order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponseItem>() {

    /**
     * selectName returns the position in this list, so indices 0 to 7 must stay aligned with the
     * when branches and with mask bits 0 to 7.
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

    /**
     * One instance serves all six String properties, from svcTranKey through svcNextPageSn.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "svcTranKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "svcErrYn"
    )

    /**
     * Because this adapter is typed as nullable, a JSON null for svcRspnData is stored rather than
     * rejected, unlike the other seven keys.
     */
    private val nullableListOfUserModelAdapter: JsonAdapter<List<UserModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserModel::class.java),
        emptySet(),
        "svcRspnData"
    )

    /**
     * Caches the defaults constructor after the first fromJson call that has a missing key; it is
     * volatile so the stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserResponseItem>? = null

    override fun fromJson(reader: JsonReader): UserResponseItem {
        // false is only a placeholder for the primitive slot. If svcErrYn is absent, bit 2 stays
        // set and the constructor uses the declared default, true, instead.
        var localSvcErrYn: Boolean? = false
        // Bit n is cleared when the key at options index n is read. Reading all eight leaves
        // 0xffffff00, which is -256.
        var mask = -1
        var localSvcTranKey: String? = null
        var localSvcId: String? = null
        var localSvcRspnCd: String? = null
        var localSvcRspnMsg: String? = null
        var localSvcRspnPageSize: String? = null
        var localSvcNextPageSn: String? = null
        var localSvcRspnData: List<UserModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1; both its name and its value are skipped so the loop
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localSvcTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    // Clears bit 0. Reading a key twice keeps the last value, and the bit is
                    // simply cleared again.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    localSvcId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null throws here rather than falling back to the default of true.
                    localSvcErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    localSvcRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    localSvcRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    localSvcRspnPageSize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    // Clears bit 5: 0xffffffdf is -1 minus 32.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    localSvcNextPageSn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // There is no unexpectedNull check here, so an explicit null is kept and still
                    // clears bit 7, counting as present.
                    localSvcRspnData = nullableListOfUserModelAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Only -256 means all eight keys were read. For example, a body missing svcNextPageSn
        // leaves bit 6 (64) set, so mask is -192 and the reflective path runs.
        if (mask == -256) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserResponseItem(
                svcTranKey = localSvcTranKey!!,
                svcId = localSvcId!!,
                svcErrYn = localSvcErrYn!!,
                svcRspnCd = localSvcRspnCd!!,
                svcRspnMsg = localSvcRspnMsg!!,
                svcRspnPageSize = localSvcRspnPageSize!!,
                svcNextPageSn = localSvcNextPageSn!!,
                svcRspnData = localSvcRspnData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserResponseItem> = this.constructorRef ?:
            UserResponseItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each set bit makes the constructor use that parameter's default from
            // UserResponseItem: "" for a missing String, true for svcErrYn and null for
            // svcRspnData.
            return localConstructor.newInstance(
                /* svcTranKey = */localSvcTranKey,
                /* svcId = */localSvcId,
                /* svcErrYn = */localSvcErrYn,
                /* svcRspnCd = */localSvcRspnCd,
                /* svcRspnMsg = */localSvcRspnMsg,
                /* svcRspnPageSize = */localSvcRspnPageSize,
                /* svcNextPageSn = */localSvcNextPageSn,
                /* svcRspnData = */localSvcRspnData,
                /* mask = */mask,
                /* DefaultConstructorMarker = */null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserResponseItem?) {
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
        // A null svcRspnData is passed to the nullable list adapter instead of being rejected
        // here, unlike the top-level null check above.
        nullableListOfUserModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact result length: 21 characters for the prefix, 16 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserResponseItem").append(')')
    }
}
