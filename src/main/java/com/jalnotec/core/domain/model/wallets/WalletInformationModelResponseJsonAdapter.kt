/*
 * Converts WalletInformationModelResponse to and from a JSON object with five keys, reading each
 * value through one of three delegate adapters taken from Moshi at construction. fromJson records
 * in a bitmask which keys appeared. When all five did, it calls the primary constructor directly.
 * Otherwise it passes the mask to the Kotlin default-argument constructor, which is found once by
 * reflection and then cached. toJson always writes all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletInformationModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletInformationModelResponse>() {

    /**
     * Key names in the order whose indexes selectName returns, so index 0 is apiTranKey and index
     * 4 is svcRspnList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "apiTranKey",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "apiErrYn",
    )

    /**
     * Handles the whole list, with its element type taken from the parameterized List type built
     * here.
     */
    private val nullableListOfWalletInformationModelResponseItemAdapter:
        JsonAdapter<List<WalletInformationModelResponseItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WalletInformationModelResponseItem::class.java),
        emptySet(),
        "svcRspnList",
    )

    /**
     * Default-argument constructor, stored after the first object that needs defaults; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<WalletInformationModelResponse>? = null

    /**
     * Capacity 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("WalletInformationModelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletInformationModelResponse {
        var apiTranKey: String? = null
        // Starts as false rather than null because newInstance cannot pass null for the primitive
        // boolean parameter when the key is absent.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<WalletInformationModelResponseItem>? = null
        // All bits start set, and each key read clears its own bit (bit 0 apiTranKey through bit 4
        // svcRspnList), so bits left set mark parameters that take their defaults.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    // No null check here: an explicit JSON null is kept as null and still clears
                    // bit 4, so the default is not used.
                    svcRspnList = nullableListOfWalletInformationModelResponseItemAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // Unknown key: selectName left the name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means bits 0 to 4 are all clear, that is, every key appeared, so no default
        // is needed.
        if (mask == 0xFFFFFFE0.toInt()) {
            return WalletInformationModelResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList,
            )
        }
        // Example: JSON with only apiTranKey and apiRspnCd leaves mask 0xFFFFFFFA, with bits 1, 3
        // and 4 still set, so this constructor substitutes defaults for apiErrYn, apiRspnMsg and
        // svcRspnList.
        val localConstructor: Constructor<WalletInformationModelResponse> = this.constructorRef
            ?: WalletInformationModelResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            apiTranKey,
            apiErrYn,
            apiRspnCd,
            apiRspnMsg,
            svcRspnList,
            mask,
            null,
        )
    }

    /**
     * Rejects a null value; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WalletInformationModelResponse?) {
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
        nullableListOfWalletInformationModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
