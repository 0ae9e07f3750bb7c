/*
 * Converts a JSON object with the keys apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList
 * to and from DefaultMarketModelResponse with Moshi. fromJson walks the object once. It fills
 * local variables and clears one bit of an Int mask for each key it reads. If every key was seen,
 * it calls the plain constructor. Otherwise it looks up a constructor that also takes the mask, so
 * the class's own parameter defaults fill the gaps, and it caches that constructor for later
 * calls.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultMarketModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DefaultMarketModelResponse>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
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
     * Unlike the String and Boolean reads, a null from this adapter is stored as is rather than
     * rejected.
     */
    private val nullableListOfDefaultMarketModelResponseItemAdapter: JsonAdapter<List<DefaultMarketModelResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DefaultMarketModelResponseItem::class.java,
            ),
            emptySet(),
            "svcRspnList",
        )

    @Volatile
    private var constructorRef: Constructor<DefaultMarketModelResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DefaultMarketModelResponse)"

    override fun fromJson(reader: JsonReader): DefaultMarketModelResponse {
        var apiTranKey: String? = null
        // Starts as false rather than null because reflection cannot pass null to a primitive
        // boolean parameter; if the key is absent, its mask bit stays set and the constructor uses
        // its default instead of this false.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<DefaultMarketModelResponseItem>? = null
        // -1 has every bit set; bits 0 to 4 stand for the five keys in option order, so a bit
        // still set after the loop means that key never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table get -1 and are skipped, together with their whole
                    // value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with JSON null fails here with an exception naming the
                    // field; if a key repeats, the later value overwrites the earlier one.
                    apiTranKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiTranKey",
                                "apiTranKey",
                                reader,
                            )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    apiErrYn =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiErrYn",
                                "apiErrYn",
                                reader,
                            )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    apiRspnCd =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiRspnCd",
                                "apiRspnCd",
                                reader,
                            )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    apiRspnMsg =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiRspnMsg",
                                "apiRspnMsg",
                                reader,
                            )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // An explicit JSON null still clears bit 0x10, so it reaches the constructor
                    // as null, while a missing key gets the class default.
                    svcRspnList =
                        nullableListOfDefaultMarketModelResponseItemAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all five low bits leaves 0xFFFFFFE0. For example, reading only apiTranKey and
        // apiErrYn gives 0xFFFFFFFC, which takes the reflective path. The casts below hold because
        // a bit is cleared only after a non-null value is stored.
        if (mask == 0xFFFFFFE0.toInt()) {
            // All parameters are present, use the primary constructor
            return DefaultMarketModelResponse(
                apiTranKey as String,
                apiErrYn as Boolean,
                apiRspnCd as String,
                apiRspnMsg as String,
                svcRspnList,
            )
        } else {
            // Some parameters are absent, use the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef ?:
                    DefaultMarketModelResponse::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // Arguments follow the lookup order: the five values, the mask, then null for the
            // marker parameter.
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
    }

    override fun toJson(
        writer: JsonWriter,
        value: DefaultMarketModelResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in option-table order, whether or not they were
        // present when the object was read.
        writer.beginObject()
        writer.name("apiTranKey")
        stringAdapter.toJson(
            writer,
            value.apiTranKey,
        )
        writer.name("apiErrYn")
        booleanAdapter.toJson(
            writer,
            value.apiErrYn,
        )
        writer.name("apiRspnCd")
        stringAdapter.toJson(
            writer,
            value.apiRspnCd,
        )
        writer.name("apiRspnMsg")
        stringAdapter.toJson(
            writer,
            value.apiRspnMsg,
        )
        writer.name("svcRspnList")
        nullableListOfDefaultMarketModelResponseItemAdapter.toJson(
            writer,
            value.svcRspnList,
        )
        writer.endObject()
    }
}
