/*
 * Converts OpenOrderFuturesResponse to and from a JSON object with five keys, handing each value
 * to a Moshi adapter fetched once when the adapter is built. fromJson matches keys by their
 * position in options and clears one bit in a mask for each key it sees. If all five keys were
 * present, it calls the primary constructor. Otherwise it calls a reflective constructor that
 * takes the mask, so the class fills in its own defaults for the missing keys; that constructor is
 * looked up once and cached in a volatile field shared by every call. toJson always writes all
 * five keys in a fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpenOrderFuturesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenOrderFuturesResponse>() {
    /**
     * The index of each name here is the value selectName returns, and the when branches in
     * fromJson depend on it, so reordering this list means renumbering those branches.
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
     * One String adapter serves apiTranKey, apiRspnCd and apiRspnMsg.
     */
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

    /**
     * Unlike the other four fields, svcRspnList accepts a JSON null and stores it as null instead
     * of throwing.
     */
    private val nullableListOfOpenOrderFuturesResponseItemAdapter: JsonAdapter<List<OpenOrderFuturesResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OpenOrderFuturesResponseItem::class.java,
            ),
            emptySet(),
            "svcRspnList",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OpenOrderFuturesResponse)"

    override fun fromJson(reader: JsonReader): OpenOrderFuturesResponse {
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        var apiTranKey: String? = null
        // Starting at false rather than null matters when the key is absent: the reflective
        // constructor takes a primitive boolean here, and passing null to it would fail on
        // unboxing. The mask bit still tells the class to use its declared default.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<OpenOrderFuturesResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field throws the JsonDataException built by
                    // Util.unexpectedNull, naming the field and the reader's path; it does not
                    // fall back to the default.
                    apiTranKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiTranKey",
                                "apiTranKey",
                                reader,
                            )
                    // Each branch clears its own bit (0x1, 0x2, 0x4, 0x8, 0x10) to mark that field
                    // as supplied.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    apiErrYn =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiErrYn",
                                "apiErrYn",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    apiRspnCd =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiRspnCd",
                                "apiRspnCd",
                                reader,
                            )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    apiRspnMsg =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiRspnMsg",
                                "apiRspnMsg",
                                reader,
                            )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    svcRspnList = nullableListOfOpenOrderFuturesResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the response do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1F.inv() is -32, meaning all five low bits are cleared. For example, if only
        // svcRspnList is missing, the mask is (0x10).inv(), which is -17, so the else branch runs.
        return if (mask0 == 0x1F.inv()) {
            OpenOrderFuturesResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList,
            )
        } else {
            // This is Kotlin's defaults constructor, with two trailing parameters: an int mask in
            // which each set bit selects a declared default, and a marker. Two threads may both
            // miss the cache, and then the lookup simply runs more than once.
            val localConstructor: Constructor<OpenOrderFuturesResponse> =
                this.constructorRef
                    ?: OpenOrderFuturesResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The final null fills the marker parameter.
            localConstructor.newInstance(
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

    @Volatile
    private var constructorRef:
            Constructor<OpenOrderFuturesResponse>? =
        null

    override fun toJson(
        writer: JsonWriter,
        value: OpenOrderFuturesResponse?,
    ) {
        // Only a non-null value can be written; wrap the adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, even when a value equals its default.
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
        nullableListOfOpenOrderFuturesResponseItemAdapter.toJson(writer, value.svcRspnList)
        writer.endObject()
    }
}
