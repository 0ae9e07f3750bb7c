/*
 * Converts EstimatedBalanceResponse to and from a JSON object with the keys apiTranKey, apiErrYn,
 * apiRspnCd, apiRspnMsg and svcRspnList, using Moshi adapters for each value type. While reading,
 * it records in a bit mask which keys appeared. If every key was read, it builds the object with a
 * normal constructor call. Otherwise it uses a cached reflective constructor that takes the mask,
 * so the class's own default values fill the absent fields. Writing emits all five keys in a fixed
 * order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class EstimatedBalanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EstimatedBalanceResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * 0 to 4 in fromJson.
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
                    Boolean::class.javaPrimitiveType,
                    emptySet(),
                    "apiErrYn",
            )

    private val nullableListOfEstimatedBalanceResponseItemAdapter:
            JsonAdapter<List<EstimatedBalanceResponseItem>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                                    List::class.java,
                                    EstimatedBalanceResponseItem::class.java,
                            ),
                    emptySet(),
                    "svcRspnList",
            )

    @Volatile
    private var constructorRef: Constructor<EstimatedBalanceResponse>? = null

    /**
     * Capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("EstimatedBalanceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimatedBalanceResponse {
        // A local is only used if its mask bit shows it was read. The false start value of
        // apiErrYn is replaced by the class default while its bit is still set.
        var apiTranKey: String? = null
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<EstimatedBalanceResponseItem>? = null

        // All bits start set, and each key read clears its own bit, from bit 0 for apiTranKey to
        // bit 4 for svcRspnList. A repeated key only overwrites the value, because its bit is
        // already clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // There is no null check here. An explicit JSON null clears the bit and stores
                    // null, whereas an absent key leaves the bit set so the default is used.
                    svcRspnList = nullableListOfEstimatedBalanceResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is the start value with the five low bits cleared. For example, JSON holding
        // only apiTranKey and apiErrYn gives 0xfffffffc, so bits 2 to 4 stay set and the else
        // branch lets defaults fill apiRspnCd, apiRspnMsg and svcRspnList.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EstimatedBalanceResponse(
                apiTranKey = apiTranKey as String,
                apiErrYn = apiErrYn as Boolean,
                apiRspnCd = apiRspnCd as String,
                apiRspnMsg = apiRspnMsg as String,
                svcRspnList = svcRspnList,
            )
        } else {
            // The Kotlin defaults constructor takes the mask as its extra Int and the marker
            // parameter as null. Each set bit tells it to replace that argument with its declared
            // default.
            val localConstructor: Constructor<EstimatedBalanceResponse> =
                this.constructorRef ?:
                    EstimatedBalanceResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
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

    override fun toJson(writer: JsonWriter, value_: EstimatedBalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written on every call, defaults included, so the output always carries
        // all five keys.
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
        nullableListOfEstimatedBalanceResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
