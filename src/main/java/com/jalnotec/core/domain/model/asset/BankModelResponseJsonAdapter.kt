/*
 * Converts BankModelResponse to and from a JSON object with five keys, one of which, svcRspnList,
 * holds a list of items. Each item is converted by the adapter that this Moshi instance supplies
 * for BankModelResponseItem. fromJson records in a bit mask which keys were read. It builds the
 * object directly when all five are present, and otherwise uses the defaults constructor cached in
 * constructorRef. toJson writes the five keys back in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankModelResponseJsonAdapter(
    moshi: Moshi) : JsonAdapter<BankModelResponse>() {
    /**
     * The index of each name here is the case that selectName returns in fromJson and also the bit
     * cleared for it, from 0 for apiTranKey to 4 for svcRspnList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn", "apiRspnCd",
        "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "apiErrYn")

    /**
     * List elements are BankModelResponseItem, so each element goes through that type's adapter as
     * found by this Moshi instance.
     */
    private val nullableListOfBankModelResponseItemAdapter: JsonAdapter<List<BankModelResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BankModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Holds the defaults constructor after its first reflective lookup. Two threads may both look
     * it up, and either stored result works.
     */
    @Volatile private var constructorRef: Constructor<BankModelResponse>? = null

    override fun toString(): String { return "GeneratedJsonAdapter(BankModelResponse)" }

    override fun fromJson(reader: JsonReader): BankModelResponse {
        // A set bit marks a property that was not read and takes its default value
        var localMask = -1
        var apiTranKey: String? = null
        // This starting value only matters when apiErrYn is read; if it is missing, its bit stays
        // set and the class default applies.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<BankModelResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped with their whole value, nested lists
            // included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue() }
                0 -> { apiTranKey = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    // Each non-null key clears its own bit. A JSON null for any of the first four
                    // keys throws before the bit is cleared.
                    localMask = localMask and 0xfffffffe.toInt()
                }
                1 -> { apiErrYn = booleanAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    localMask = localMask and 0xfffffffd.toInt()
                }
                2 -> { apiRspnCd = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    localMask = localMask and 0xfffffffb.toInt()
                }
                3 -> { apiRspnMsg = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    localMask = localMask and 0xfffffff7.toInt()
                }
                // svcRspnList alone may be JSON null. The bit is still cleared, so an explicit
                // null overrides the class default.
                4 -> { svcRspnList = nullableListOfBankModelResponseItemAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 leaves the five low bits cleared, meaning every key was read. For example, if
        // apiRspnMsg is absent, bit 3 stays set, the mask is 0xffffffe8, and the reflective path
        // fills that property from its default.
        return if (localMask == 0xffffffe0.toInt()) {
            BankModelResponse(apiTranKey!!,
                apiErrYn!!,
                apiRspnCd!!,
                apiRspnMsg!!,
                svcRspnList)
        } else {
            // The parameter list mirrors the five properties, then the Int mask and the marker
            // type. It must change whenever the class's properties change.
            val localConstructor: Constructor<BankModelResponse> = this.constructorRef ?:
            BankModelResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@BankModelResponseJsonAdapter.constructorRef = this }
            // The trailing null fills the marker parameter; the mask tells the constructor which
            // of the preceding arguments to replace with defaults.
            localConstructor.newInstance(apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                localMask,
                null)

        }
    }

    /**
     * A null value is rejected with a NullPointerException; callers that need to write null must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BankModelResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("apiTranKey")
        stringAdapter.toJson(writer, value.apiTranKey)
        writer.name("apiErrYn")
        booleanAdapter.toJson(writer, value.apiErrYn)
        writer.name("apiRspnCd")
        stringAdapter.toJson(writer, value.apiRspnCd)
        writer.name("apiRspnMsg")
        stringAdapter.toJson(writer, value.apiRspnMsg)
        writer.name("svcRspnList")
        nullableListOfBankModelResponseItemAdapter.toJson(writer, value.svcRspnList)
        writer.endObject()
    }
}
