/*
 * Reads and writes FundSpotResponseItem as JSON for Moshi. fromJson walks the object once and
 * matches each key against a fixed name table. It hands each value to a shared string, boolean or
 * FundSpot-list adapter and clears one mask bit for each field it sees. When every field arrived
 * it calls the plain constructor; otherwise it calls Kotlin's default-argument constructor through
 * reflection, where the bits still set pick the data class defaults. toJson writes all eight
 * fields back, and the reflected constructor is cached in a volatile field after its first use.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FundSpotResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundSpotResponseItem>() {

    /**
     * The position in this table is the number selectName returns, so the order must match the
     * when branches below: svcTranKey is 0 and svcRspnData is 7.
     */
    private val options = JsonReader.Options.of(
        "svcTranKey", "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg",
        "svcRspnPageSize", "svcNextPageSn", "svcRspnData"
    )

    /**
     * One string adapter serves all seven String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "svcTranKey")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "svcErrYn")
    private val nullableListOfFundSpotAdapter = moshi.adapter<List<FundSpot>?>(
        Types.newParameterizedType(List::class.java, FundSpot::class.java),
        emptySet(),
        "svcRspnData"
    )

    /**
     * Filled lazily the first time an object arrives with a field missing. Volatile so other
     * threads see it; a race only means two threads both run the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FundSpotResponseItem>? = null

    override fun fromJson(reader: JsonReader): FundSpotResponseItem {
        // Starts with all 32 bits set, and bit n (value 1 shl n) is cleared when field n is read,
        // so a bit still set later means use the default. Example: JSON with only svcId and
        // svcErrYn clears 2 and 4, giving -7.
        var mask = -1
        var svcTranKey: String? = null
        var svcId: String? = null
        // The false is a placeholder: if svcErrYn is absent its bit stays set, and the default
        // constructor substitutes the data class default of true.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<FundSpot>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the table are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null String throws an exception naming the
                    // field instead of falling back to the default. A repeated key overwrites the
                    // earlier value.
                    if (svcTranKey == null) throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                    if (svcId == null) throw Util.unexpectedNull("svcId", "svcId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                    if (svcErrYn == null) throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                    if (svcRspnCd == null) throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                    if (svcRspnMsg == null) throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                    if (svcRspnPageSize == null) throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                    if (svcNextPageSn == null) throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // Only svcRspnData may be null; an explicit null still clears its bit and
                    // gives the same null as the default.
                    svcRspnData = nullableListOfFundSpotAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // All eight fields present: no defaults needed
        if (mask == 0xff.inv()) {
            // ~0xff means exactly the low eight bits were cleared, so each !! below is on a value
            // already null-checked when it was read.
            return FundSpotResponseItem(
                svcTranKey = svcTranKey!!, svcId = svcId!!, svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!, svcRspnMsg = svcRspnMsg!!, svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!, svcRspnData = svcRspnData
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // Kotlin's synthetic constructor takes the eight values, then the mask of fields
                // to default, then a marker type that only distinguishes its signature. The
                // Boolean is the primitive type, to match the declared parameter.
                constructor = FundSpotResponseItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // The mask is passed as is, upper bits included; null values in defaulted slots are
            // ignored because their bits are set.
            return constructor!!.newInstance(
                svcTranKey, svcId, svcErrYn, svcRspnCd, svcRspnMsg,
                svcRspnPageSize, svcNextPageSn, svcRspnData, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FundSpotResponseItem?) {
        // Null is refused here, so callers that need nullable output must wrap the adapter with
        // nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Fields are written in this fixed order whatever order the input had.
        writer.name("svcTranKey")
        stringAdapter.toJson(writer, value_.svcTranKey)
        writer.name("svcId")
        stringAdapter.toJson(writer, value_.svcId)
        writer.name("svcErrYn")
        booleanAdapter.toJson(writer, value_.svcErrYn)
        writer.name("svcRspnCd")
        stringAdapter.toJson(writer, value_.svcRspnCd)
        writer.name("svcRspnMsg")
        stringAdapter.toJson(writer, value_.svcRspnMsg)
        writer.name("svcRspnPageSize")
        stringAdapter.toJson(writer, value_.svcRspnPageSize)
        writer.name("svcNextPageSn")
        stringAdapter.toJson(writer, value_.svcNextPageSn)
        writer.name("svcRspnData")
        nullableListOfFundSpotAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }

    override fun toString(): String {
        // Label shown when the adapter itself is printed.
        return "GeneratedJsonAdapter(FundSpotResponseItem)"
    }
}
