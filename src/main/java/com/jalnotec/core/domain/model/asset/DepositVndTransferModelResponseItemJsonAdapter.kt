/*
 * Converts DepositVndTransferModelResponseItem to and from JSON with Moshi. fromJson reads the
 * object's keys in any order by matching them against a fixed name table. It hands each value to a
 * shared String, Boolean or list adapter and records in a bit mask which keys appeared. When all
 * eight keys are present it calls the primary constructor. Otherwise it uses the Kotlin
 * default-argument constructor, looked up by reflection once and cached, so absent keys take the
 * data class defaults. toJson writes all eight fields in a fixed order.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class DepositVndTransferModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositVndTransferModelResponseItem>() {
    /**
     * The order of these names fixes the indexes that selectName returns. The branches in fromJson
     * match those indexes 0 to 7, so reordering this list means renumbering the branches and their
     * mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId", "svcErrYn", "svcRspnCd", "svcRspnMsg", "svcRspnPageSize",
        "svcNextPageSn", "svcRspnData")

    /**
     * This one adapter is shared by all seven String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "svcErrYn")

    /**
     * It is built for the parameterized type List<DepositVndTransferModel>, so Moshi resolves an
     * element adapter for the transfer records.
     */
    private val nullableListOfDepositVndTransferModelAdapter:
            JsonAdapter<List<DepositVndTransferModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DepositVndTransferModel::class.java), emptySet(), "svcRspnData")

    /**
     * Filled lazily with the default-argument constructor. It is volatile so other threads see the
     * cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DepositVndTransferModelResponseItem>? =
        null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("DepositVndTransferModelResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositVndTransferModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // This false is never used when the key is absent: bit 4 stays set, and the constructor
        // substitutes the default true.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<DepositVndTransferModel>? = null
        // Each bit still set marks a property missing from the JSON, which then takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both the key and its value are skipped, so extra fields
            // in the JSON are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null String throws a JsonDataException naming the
                    // property, rather than falling back to the default.
                    svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
                        "svcTranKey", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId",
                        "svcId",
                        reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
                        "svcErrYn", reader)
                    svcErrYn = value
                    mask = mask and 4.inv()
                }
                3 -> {
                    svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
                        "svcRspnCd", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
                        "svcRspnMsg", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    svcRspnPageSize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    svcNextPageSn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // Only this property accepts a JSON null, and an explicit null still clears
                    // its bit.
                    svcRspnData = nullableListOfDepositVndTransferModelAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its low eight bits cleared is -256 (0xFFFFFF00), which means every key was
        // present. In that case the !! casts cannot fail and no reflection is needed.
        if (mask == -256) {
            return DepositVndTransferModelResponseItem(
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
        // The signature is the eight properties plus the Int mask and the marker parameter that
        // Kotlin adds to a constructor with default arguments.
        val constructorRef = this.constructorRef ?:
            DepositVndTransferModelResponseItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // For example, if only svcId was missing, mask is -254, and the constructor replaces the
        // null svcId with "" while keeping the other values.
        return constructorRef.newInstance(svcTranKey, svcId, svcErrYn, svcRspnCd, svcRspnMsg,
            svcRspnPageSize, svcNextPageSn, svcRspnData,
            mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DepositVndTransferModelResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is passed to its adapter in a fixed order, whether or not it still holds
        // its default.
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
        nullableListOfDepositVndTransferModelAdapter.toJson(writer, value_.svcRspnData)
        writer.endObject()
    }
}
