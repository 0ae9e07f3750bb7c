/*
 * Converts FuturesDetailAssetValueResponse to and from a JSON object with five keys, using String,
 * Boolean and list adapters obtained once from the Moshi instance passed in. While reading, each
 * recognised key is decoded by its adapter, and a bit is cleared in a mask to record that the key
 * was seen. If every key appeared, the normal constructor is called. Otherwise a reflective
 * constructor is used, which fills in defaults for the missing keys; it is looked up once and then
 * cached. Writing emits all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesDetailAssetValueResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuturesDetailAssetValueResponse>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson use those
     * positions (0 = apiTranKey through 4 = svcRspnList), so reordering these names means
     * renumbering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "apiTranKey",
            "apiErrYn",
            "apiRspnCd",
            "apiRspnMsg",
            "svcRspnList",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "apiTranKey",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "apiErrYn",
        )

    /**
     * Unlike the four scalar fields, a null read by this adapter is stored as is rather than
     * rejected, so svcRspnList can end up null.
     */
    private val nullableListOfFuturesDetailAssetValueResponseItemAdapter:
        JsonAdapter<List<@JvmSuppressWildcards FuturesDetailAssetValueResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FuturesDetailAssetValueResponseItem::class.java,
            ),
            emptySet(),
            "svcRspnList",
        )

    @Volatile
    private var constructorRef: Constructor<FuturesDetailAssetValueResponse>? = null

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("FuturesDetailAssetValueResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FuturesDetailAssetValueResponse? {
        var apiTranKey: String? = null
        // Starts as false rather than null because, when the key is absent, this value is passed
        // to a primitive boolean parameter of the reflective constructor, where null could not be
        // accepted; the mask still tells that constructor to use its default.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<FuturesDetailAssetValueResponseItem>? = null
        // All bits start set; reading key i clears bit i. For example, with only apiTranKey and
        // apiErrYn present the mask becomes 0xFFFFFFFC, leaving bits 2–4 set to request defaults
        // for the other three fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra server fields
                    // never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here throws JsonDataException instead of falling back
                    // to the default; only an absent key gets the default.
                    apiTranKey =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "apiTranKey",
                            "apiTranKey",
                            reader,
                        )
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    apiErrYn =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "apiErrYn",
                            "apiErrYn",
                            reader,
                        )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    apiRspnCd =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "apiRspnCd",
                            "apiRspnCd",
                            reader,
                        )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    apiRspnMsg =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "apiRspnMsg",
                            "apiRspnMsg",
                            reader,
                        )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    svcRspnList = nullableListOfFuturesDetailAssetValueResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // The low five bits are all cleared only when every key appeared, so the non-null
        // assertions below cannot fail. A duplicate key simply overwrites the earlier value.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FuturesDetailAssetValueResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FuturesDetailAssetValueResponse> =
                this.constructorRef
                    ?: FuturesDetailAssetValueResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Missing fields are passed as their placeholder values (null or false); the defaults
            // constructor uses mask0 to decide which arguments to replace with defaults.
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FuturesDetailAssetValueResponse?,
    ) {
        // Only a null top-level value is rejected here; a null svcRspnList is still handed to the
        // list adapter below.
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
        nullableListOfFuturesDetailAssetValueResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
