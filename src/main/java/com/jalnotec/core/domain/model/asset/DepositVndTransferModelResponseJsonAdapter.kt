/*
 * Converts DepositVndTransferModelResponse to and from a JSON object with five keys. fromJson
 * walks the object once and matches each name against the option table. It keeps decoded values in
 * locals and clears one bit of an int mask for each key it sees. The mask then chooses between the
 * plain constructor and a cached reflective one that fills absent properties from their declared
 * defaults. toJson writes all five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for {@link DepositVndTransferModelResponse}
 */
internal class DepositVndTransferModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DepositVndTransferModelResponse>()
        {

    /**
     * The order here fixes the indices selectName returns, 0 for apiTranKey through 4 for
     * svcRspnList, and the when branches in fromJson depend on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
        "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "apiErrYn")

    private val nullableListOfDepositVndTransferModelResponseItemAdapter:
            JsonAdapter<List<DepositVndTransferModelResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DepositVndTransferModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Holds the reflective defaults constructor after its first lookup. It is volatile so other
     * threads see the stored reference, and threads that race each do the lookup and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DepositVndTransferModelResponse>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DepositVndTransferModelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositVndTransferModelResponse {
        var apiTranKey: String? = null
        // The false is only a placeholder: if apiErrYn is absent, its mask bit stays set and the
        // constructor uses the property's own default instead.
        var apiErrYn: Boolean = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<DepositVndTransferModelResponseItem>? = null
        // Starts with every bit set, and bit n is cleared when key n is read, so a bit still set
        // means that property takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the four non-list fields throws rather than falling
                    // back to a default, and a repeated key overwrites the earlier value.
                    apiTranKey = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    // Unlike the other fields, an explicit null is accepted here and still clears
                    // the bit, so the property becomes null rather than its default.
                    svcRspnList = nullableListOfDepositVndTransferModelResponseItemAdapter.fromJson(
                        reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFE0 is -1 with the low five bits cleared, meaning all five keys were seen. If
        // only apiTranKey and apiErrYn arrive, the mask is 0xFFFF_FFFC, and bits 2 to 4 tell the
        // defaults constructor to supply apiRspnCd, apiRspnMsg and svcRspnList.
        if (mask0 == 0xFFFF_FFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DepositVndTransferModelResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            DepositVndTransferModelResponse::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.java, String::class.java, String::class.java, List::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepositVndTransferModelResponse?) {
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
        nullableListOfDepositVndTransferModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
