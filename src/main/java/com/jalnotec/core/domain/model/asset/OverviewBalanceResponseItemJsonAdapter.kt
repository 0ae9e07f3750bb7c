/*
 * Converts OverviewBalanceResponseItem to and from JSON with Moshi. Keys are matched by position
 * in a fixed options table, and each value is read by an adapter obtained once from the Moshi
 * instance. fromJson records which keys arrived in a bit mask. When all eight arrived it calls the
 * primary constructor directly; otherwise it passes the mask to the Kotlin default-arguments
 * constructor so that absent fields take their declared defaults. toJson writes every field back
 * in a fixed order, and the reflective constructor is looked up lazily and cached.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class OverviewBalanceResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverviewBalanceResponseItem>() {

    /**
     * The index of each name here is what selectName returns in fromJson, and it fixes both the
     * branch taken and the mask bit cleared, so reordering names without changing both would put
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData"
    )

    /**
     * One adapter serves all seven String properties in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "svcErrYn")

    /**
     * The element type is built with Types so Moshi can resolve an adapter for a List of
     * OverviewBalance rather than a raw List.
     */
    private val nullableListOfOverviewBalanceAdapter: JsonAdapter<List<OverviewBalance>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OverviewBalance::class.java),
            emptySet(),
            "svcRspnData"
        )

    /**
     * Filled the first time fromJson meets a missing key and reused afterwards; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<OverviewBalanceResponseItem>? = null

    override fun fromJson(reader: JsonReader): OverviewBalanceResponseItem? {
        // Each bit cleared in the mask marks a field read from the JSON; -256 means all eight were present
        var i = -1
        var svcTranKey: String? = null
        var svcId: String? = null
        // Only a placeholder: if the key is absent its bit stays set and the constructor
        // substitutes the declared default true, so this false never reaches the object.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<OverviewBalance>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a name not in the table, in which case
            // the name has not been consumed yet.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped so extra fields in the payload do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any String or Boolean key throws a JsonDataException naming the
                // field rather than falling back to the default; a repeated key simply overwrites
                // the earlier value.
                0 -> {
                    svcTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    i = i and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    svcId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcId", "svcId", reader)
                    i = i and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    svcErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    i = i and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    i = i and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    i = i and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    i = i and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    i = i and 0xFFFFFFBF.toInt()
                }

                // The only field that accepts JSON null; it is stored as null and still counts as
                // present.
                7 -> {
                    svcRspnData = nullableListOfOverviewBalanceAdapter.fromJson(reader)
                    i = i and 0xFFFFFF7F.toInt()
                }
            }
        }

        reader.endObject()

        // Example: JSON lacking only svcErrYn clears bits 0, 1 and 3 to 7, leaving 0xFFFFFF04 =
        // -252, so this branch is skipped and the default path runs. Inside it the !! assertions
        // hold because each cleared bit means that variable was assigned a non-null value.
        if (i == -256) {
            return OverviewBalanceResponseItem(
                svcTranKey = svcTranKey!!,
                svcId = svcId!!,
                svcErrYn = svcErrYn!!,
                svcRspnCd = svcRspnCd!!,
                svcRspnMsg = svcRspnMsg!!,
                svcRspnPageSize = svcRspnPageSize!!,
                svcNextPageSn = svcNextPageSn!!,
                svcRspnData = svcRspnData
            )
        }

        // Missing fields fall back to the defaults through the synthetic default-arguments constructor
        val constructor = constructorRef ?: OverviewBalanceResponseItem::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

        // The mask i is the defaults bitmask: each set low bit makes the constructor ignore the
        // passed value and use the declared default, and the trailing null fills the marker
        // parameter.
        return constructor.newInstance(
            svcTranKey,
            svcId,
            svcErrYn,
            svcRspnCd,
            svcRspnMsg,
            svcRspnPageSize,
            svcNextPageSn,
            svcRspnData,
            i,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OverviewBalanceResponseItem?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are always written, defaults included, in the same order as options, so
        // output never relies on defaults when read back.
        writer.beginObject()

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
        nullableListOfOverviewBalanceAdapter.toJson(writer, value_.svcRspnData)

        writer.endObject()
    }

    /**
     * Only a label for debugging and logging; it plays no part in parsing.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(OverviewBalanceResponseItem)"
}
