/*
 * Converts a SpotTotalBalanceResponse to and from a JSON object with five fields, using Moshi. The
 * nested svcRspnList is handled by a list adapter for SpotTotalBalanceResponseItem. Reading
 * follows the same bitmask scheme as the item adapter. When every key is present, the primary
 * constructor is called directly. Otherwise a cached defaults constructor fills the missing
 * fields.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotTotalBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotTotalBalanceResponse>() {
    /**
     * The index of each name here drives the when branches, so apiTranKey is bit 1 and svcRspnList
     * is bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
            "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "apiErrYn")

    /**
     * Each list element is read and written by whatever adapter Moshi supplies for
     * SpotTotalBalanceResponseItem, and a JSON null list is accepted as null.
     */
    private val nullableListOfSpotTotalBalanceResponseItemAdapter:
            JsonAdapter<List<SpotTotalBalanceResponseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SpotTotalBalanceResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Filled lazily on the first object missing a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<SpotTotalBalanceResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SpotTotalBalanceResponse").append(')') }

    override fun fromJson(reader: JsonReader): SpotTotalBalanceResponse {
        var apiTranKey0: String? = null
        // Set to false rather than null so the reflective call can pass it to the primitive
        // boolean slot when apiErrYn is absent; its uncleared mask bit makes the constructor use
        // the default instead.
        var apiErrYn1: Boolean? = false
        var apiRspnCd2: String? = null
        var apiRspnMsg3: String? = null
        var svcRspnList4: List<SpotTotalBalanceResponseItem>? = null
        // All bits start set; each key read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required string throws via Util.unexpectedNull rather than
                    // reaching the constructor.
                    apiTranKey0 = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    apiErrYn1 = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    apiRspnCd2 = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    apiRspnMsg3 = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    svcRspnList4 = nullableListOfSpotTotalBalanceResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                -1 -> {
                    // Unrecognized keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was seen. For example, a
        // payload without apiRspnMsg leaves bit 8 set, so the mask is -24 and the reflective path
        // runs.
        return if (mask0 == -32) {
            SpotTotalBalanceResponse(
                apiTranKey = apiTranKey0!!,
                apiErrYn = apiErrYn1!!,
                apiRspnCd = apiRspnCd2!!,
                apiRspnMsg = apiRspnMsg3!!,
                svcRspnList = svcRspnList4
            )
        } else {
            val localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The lookup pairs the five field types with an int mask and the marker type. This
                // selects the constructor that applies declared defaults to every parameter whose
                // mask bit is set.
                constructorRef = SpotTotalBalanceResponse::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            }
            // Missing values go in as null or false placeholders, and the mask tells the
            // constructor to ignore them; the final null fills the marker slot.
            val result = constructorRef!!.newInstance(apiTranKey0, apiErrYn1, apiRspnCd2,
                    apiRspnMsg3, svcRspnList4, mask0, null)
            result
        }
    }

    /**
     * Throws on a null value and otherwise writes all five keys in a fixed order, delegating the
     * list to the nested item adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SpotTotalBalanceResponse?) {
        if (value_ == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        nullableListOfSpotTotalBalanceResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
