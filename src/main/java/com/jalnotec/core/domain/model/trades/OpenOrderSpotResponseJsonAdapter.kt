/*
 * Turns OpenOrderSpotResponse objects into JSON objects and back, using the keys apiTranKey,
 * apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList. fromJson accepts the keys in any order. It
 * passes each value to a shared string, boolean or list adapter and records in a bit mask which
 * keys it saw. That mask then chooses between the plain constructor and a reflective defaults
 * constructor, which is looked up once and then kept in constructorRef.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpenOrderSpotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenOrderSpotResponse>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * 0 to 4 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "apiTranKey",
            "apiErrYn",
            "apiRspnCd",
            "apiRspnMsg",
            "svcRspnList",
        )

    /**
     * One adapter serves all three string keys; the trailing name only labels errors from the
     * adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "apiTranKey",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "apiErrYn",
        )

    /**
     * This is the only nullable value, so svcRspnList may be JSON null without anything being
     * thrown.
     */
    private val nullableListOfOpenOrderSpotResponseItemAdapter:
        JsonAdapter<List<OpenOrderSpotResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OpenOrderSpotResponseItem::class.java,
            ),
            emptySet(),
            "svcRspnList",
        )

    @Volatile
    private var constructorRef: Constructor<OpenOrderSpotResponse>? = null

    /**
     * 43 is the exact length of the result: 21 characters of prefix, 21 of type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(
        capacity =
            43,
    ) {
        append("GeneratedJsonAdapter(").append("OpenOrderSpotResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenOrderSpotResponse {
        var apiTranKey: String? = null
        // Starts as false, not null, so the reflective call never hands null to the primitive
        // boolean parameter. When apiErrYn is absent its bit stays set, and the constructor uses
        // the default rather than this false.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<OpenOrderSpotResponseItem>? = null
        // Bits 0x1 to 0x10 stand for the five keys in options order and stay set while a key is
        // unread. For example, if only apiTranKey and apiRspnCd arrive, 0x1 and 0x4 are cleared,
        // which gives 0xFFFFFFFA.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    if (apiTranKey == null) {
                        // A key that is present with a JSON null value fails here instead of
                        // falling back to a default.
                        throw Util.unexpectedNull(
                            "apiTranKey",
                            "apiTranKey",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    // There is no null check here, and an explicit null still clears the bit, so
                    // null is passed instead of the default.
                    svcRspnList = nullableListOfOpenOrderSpotResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the five low bits cleared, which is reached only when every key
        // was read at least once.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OpenOrderSpotResponse(
                apiTranKey!!,
                apiErrYn!!,
                apiRspnCd!!,
                apiRspnMsg!!,
                svcRspnList,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OpenOrderSpotResponse> =
                this.constructorRef
                    ?: OpenOrderSpotResponse::
                    class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Parameters whose bit is still set in mask0 get their defaults. The trailing null
            // fills the marker parameter at the end of the signature.
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                null,
            )
        }
    }

    /**
     * Null is rejected rather than written as JSON null, and each call names all five keys in the
     * fixed order below.
     */
    override fun toJson(writer: JsonWriter, value_: OpenOrderSpotResponse?) {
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
        nullableListOfOpenOrderSpotResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
