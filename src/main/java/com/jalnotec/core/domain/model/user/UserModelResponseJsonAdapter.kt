/*
 * Converts UserModelResponse objects to and from JSON objects with the five keys in options,
 * handing each value to a String, Boolean or List<UserResponseItem> adapter taken from the Moshi
 * instance. fromJson accepts the keys in any order and records which ones arrived by clearing bits
 * in an int mask. It then builds the result either through the plain constructor or through a
 * reflective constructor that fills in defaults for missing keys. That reflective constructor is
 * looked up once and kept in constructorRef. toJson writes the five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserModelResponse>() {

    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * in fromJson: 0 is apiTranKey and 4 is svcRspnList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList"
    )

    /**
     * One instance reads and writes all three String properties: apiTranKey, apiRspnCd and
     * apiRspnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "apiTranKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "apiErrYn"
    )

    private val listOfUserResponseItemAdapter:
            JsonAdapter<List<UserResponseItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserResponseItem::class.java),
        emptySet(),
        "svcRspnList"
    )

    /**
     * Holds the defaults constructor after its first lookup. It is volatile so other threads see
     * the stored reference, and concurrent first calls can at worst each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserModelResponse>? = null

    override fun fromJson(reader: JsonReader): UserModelResponse {
        // Starts as false rather than null because this slot of the reflective constructor is a
        // primitive boolean. If the key is absent, its mask bit stays set and the constructor uses
        // the parameter's default instead of this placeholder.
        var localApiErrYn: Boolean? = false
        // Every bit starts at 1, and each key clears one bit when it is read: bit 0 for apiTranKey
        // up to bit 4 for svcRspnList. Reading all five leaves 0xffffffe0, which is -32.
        var mask = -1
        var localApiTranKey: String? = null
        var localApiRspnCd: String? = null
        var localApiRspnMsg: String? = null
        var localSvcRspnList: List<UserResponseItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1; skipping both the name and its value keeps
                    // the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this key throws through unexpectedNull instead of leaving
                    // the property unset; the other four keys here do the same.
                    localApiTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    // Clears bit 0: -1 and 0xfffffffe gives -2. A repeated key overwrites the
                    // local and clears the same bit again, so the last value wins.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    localApiErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    localApiRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    localApiRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    localSvcRspnList = listOfUserResponseItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnList", "svcRspnList", reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Only -32 means every key arrived, which is what makes the non-null assertions below
        // hold. For example, a body without apiRspnMsg leaves bit 3 set, so mask is -24 and the
        // reflective path runs.
        if (mask == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserModelResponse(
                apiTranKey = localApiTranKey!!,
                apiErrYn = localApiErrYn!!,
                apiRspnCd = localApiRspnCd!!,
                apiRspnMsg = localApiRspnMsg!!,
                svcRspnList = localSvcRspnList!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserModelResponse> = this.constructorRef ?:
            UserModelResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments were absent so those positions take
            // parameter defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                /* apiTranKey = */localApiTranKey,
                /* apiErrYn = */localApiErrYn,
                /* apiRspnCd = */localApiRspnCd,
                /* apiRspnMsg = */localApiRspnMsg,
                /* svcRspnList = */localSvcRspnList,
                /* mask = */mask,
                /* DefaultConstructorMarker = */null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserModelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiTranKey")
        stringAdapter.toJson(writer, value_.apiTranKey)
        writer.name("apiErrYn")
        booleanAdapter.toJson(writer, value_.apiErrYn)
        writer.name("apiRspnCd")
        stringAdapter.toJson(writer, value_.apiRspnCd)
        writer.name("apiRspnMsg")
        stringAdapter.toJson(writer, value_.apiRspnMsg)
        writer.name("svcRspnList")
        listOfUserResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserModelResponse").append(')')
    }
}
