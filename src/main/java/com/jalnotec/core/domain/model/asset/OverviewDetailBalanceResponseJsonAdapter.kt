/*
 * Converts OverviewDetailBalanceResponse to and from JSON with Moshi. It matches five property
 * names by index and hands each value to a string, boolean or list-of-items adapter taken from the
 * Moshi instance at construction. While reading, fromJson records in a bitmask which properties
 * appeared. If all five appeared it calls the primary constructor; otherwise it calls a
 * reflectively found defaults constructor, cached in constructorRef, so absent properties take
 * their declared defaults. toJson writes the same five names in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverviewDetailBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverviewDetailBalanceResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns and fromJson matches:
     * apiTranKey is 0, and so on up to svcRspnList at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
        "apiRspnCd", "apiRspnMsg", "svcRspnList")

    /**
     * This one String adapter is shared by apiTranKey, apiRspnCd and apiRspnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "apiErrYn")

    /**
     * svcRspnList is the only nullable property, so no null check follows its read in fromJson.
     */
    private val nullableListOfOverviewDetailBalanceResponseItemAdapter:
            JsonAdapter<List<OverviewDetailBalanceResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OverviewDetailBalanceResponseItem::class.java), emptySet(), "svcRspnList")

    @Volatile
    private var constructorRef: Constructor<OverviewDetailBalanceResponse>? = null

    /**
     * The capacity of 51 equals the exact length of the text built here.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("OverviewDetailBalanceResponse").append(')') }

    override fun fromJson(reader: JsonReader): OverviewDetailBalanceResponse {
        var apiTranKey: String? = null
        // Starts as false rather than null; if apiErrYn is absent its mask bit stays set, so the
        // defaults constructor ignores this false and uses the declared default.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<OverviewDetailBalanceResponseItem>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; both name and value are skipped, so
            // unknown fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails at once rather than
                    // falling back to a default.
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                    // Clears bit 0; bits 1 to 4 belong to the later properties in options order.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                // A null list is accepted and its bit is still cleared, so an explicit null
                // overrides any default.
                4 -> {
                    svcRspnList =
                            nullableListOfOverviewDetailBalanceResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // The right side has only bits 0 to 4 cleared, meaning all five properties were seen.
        // Example: if only apiTranKey and apiErrYn arrived, the low five bits of mask0 end as
        // 11100, the test fails and the else branch runs.
        if (mask0 == (0x00000000.inv() and 0x0000001f.inv())) {
            // The !! assertions cannot fail here, since every non-null property was both read and
            // null-checked.
            return OverviewDetailBalanceResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList
            )
        } else {
            // The parameter types mirror Kotlin's defaults constructor: the five properties, an
            // Int bitmask and the DefaultConstructorMarker. If the list does not match,
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OverviewDetailBalanceResponse> =
                this.constructorRef ?:
                OverviewDetailBalanceResponse::class.java.getDeclaredConstructor(
                        String::class.java, Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which arguments to replace with
            // defaults, so the nulls passed for absent properties are not used.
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

    /**
     * Writes every property, including a null svcRspnList, which goes through the nullable list
     * adapter. A null value_ is rejected because this adapter does not accept nulls itself.
     */
    override fun toJson(writer: JsonWriter, value_: OverviewDetailBalanceResponse?) {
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
        nullableListOfOverviewDetailBalanceResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
