/*
 * Converts WalletTwoOutModelResponse to and from JSON with Moshi. The constructor builds one
 * delegate adapter per value type, reusing the string adapter for three keys, plus an Options
 * table whose index order drives fromJson. While reading, a bit mask records which of the five
 * fields appeared. A complete object goes straight to the public constructor. Otherwise a
 * reflected defaults constructor is looked up once, cached in constructorRef, and passed the mask.
 * Writing emits all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletTwoOutModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletTwoOutModelResponse>() {

    /**
     * The index positions here must match the cases in fromJson's when: selectName returns 0 for
     * apiTranKey through 4 for svcRspnList, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "apiTranKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "apiErrYn"
    )

    /**
     * Built with a parameterized List type so that items are decoded through the adapter for
     * WalletTwoOutModelResponseItem rather than as untyped values.
     */
    private val listOfWalletTwoOutModelResponseItemAdapter: JsonAdapter<List<WalletTwoOutModelResponseItem>> =
        moshi.adapter<List<WalletTwoOutModelResponseItem>>(
            Types.newParameterizedType(List::class.java, WalletTwoOutModelResponseItem::class.java),
            emptySet(),
            "svcRspnList"
        )

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; two threads
     * racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WalletTwoOutModelResponse>? = null

    override fun toString(): String {
        // The capacity is the combined length of both parts, so the builder never has to grow.
        val capacity = ("GeneratedJsonAdapter".length + "(WalletTwoOutModelResponse)".length)
        return StringBuilder(capacity)
            .append("GeneratedJsonAdapter").append("(WalletTwoOutModelResponse)")
            .toString()
    }

    override fun fromJson(reader: JsonReader): WalletTwoOutModelResponse? {
        var mask = -1 // bits 0..4 are cleared when the corresponding constructor param is read
        var apiTranKey: String? = null
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<WalletTwoOutModelResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any known key throws instead of falling back to
                    // that parameter's default.
                    apiTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    svcRspnList = listOfWalletTwoOutModelResponseItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnList", "svcRspnList", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with its low five bits cleared, meaning every field was read. For
        // example, if only apiTranKey and apiRspnCd arrive, mask is 0xFFFFFFFA, bits 1, 3 and 4
        // stay set, and the else branch runs.
        if (mask == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WalletTwoOutModelResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WalletTwoOutModelResponse> =
                this.constructorRef ?: WalletTwoOutModelResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask and a trailing null marker follow the five values. Set bits tell the
            // constructor which parameters to replace with their declared defaults, so
            // placeholders such as the initial false for apiErrYn are ignored.
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WalletTwoOutModelResponse?) {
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
        listOfWalletTwoOutModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
