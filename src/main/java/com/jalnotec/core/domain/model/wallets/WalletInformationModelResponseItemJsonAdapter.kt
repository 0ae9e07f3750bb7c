/*
 * Converts WalletInformationModelResponseItem to and from JSON with Moshi, using one name table
 * and delegate adapters for strings, the primitive boolean and the WalletInformationModel list.
 * fromJson reads the object once, keeps each known field in a local and clears one mask bit per
 * field read. That mask then picks between the plain constructor and a reflected defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes all eight
 * fields in a fixed order.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletInformationModelResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletInformationModelResponseItem>() {
    /**
     * selectName returns a name's position in this list, so this order must match the numbered
     * branches in fromJson; reordering one without the other stores values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "svcTranKey",
            "svcId",
            "svcErrYn",
            "svcRspnCd",
            "svcRspnMsg",
            "svcRspnPageSize",
            "svcNextPageSn",
            "svcRspnData",
        )

    /**
     * Shared by all seven string fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "svcTranKey",
        )

    /**
     * Uses the primitive boolean type, matching the non-null svcErrYn property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "svcErrYn",
        )

    /**
     * Its result is stored without a null check, unlike the string branches, so a JSON null for
     * svcRspnData is kept as null.
     */
    private val nullableListOfWalletInformationModelAdapter:
        JsonAdapter<List<WalletInformationModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WalletInformationModel::class.java,
            ),
            emptySet(),
            "svcRspnData",
        )

    @Volatile
    private var constructorRef: Constructor<WalletInformationModelResponseItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WalletInformationModelResponseItem)"

    /**
     * Any field except svcRspnData that holds JSON null throws from Util.unexpectedNull, and a
     * repeated name overwrites the value read earlier.
     */
    override fun fromJson(reader: JsonReader): WalletInformationModelResponseItem {
        var svcTranKey: String? = null
        var svcId: String? = null
        // This false is only a placeholder: if svcErrYn is absent, its mask bit stays set and the
        // constructor applies the declared default of true.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<WalletInformationModel>? = null
        // Starts with every bit set; bit i is cleared when the field at options index i is read,
        // and any bit still set tells the defaults constructor to use that parameter's default.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name and its whole value must both be consumed so the reader is
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    svcTranKey =
                        stringAdapter.fromJson(reader)
                            ?: throw
                                Util.unexpectedNull(
                                    "svcTranKey",
                                    "svcTranKey",
                                    reader,
                                )

                    // Clears bit 0 (value 1); the later branches clear 2, 4 and so on up to 128 in
                    // the same way.
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    svcId =
                        stringAdapter.fromJson(reader)
                            ?: throw
                                Util.unexpectedNull(
                                    "svcId",
                                    "svcId",
                                    reader,
                                )

                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    svcErrYn =
                        booleanAdapter.fromJson(reader)
                            ?: throw
                                Util.unexpectedNull(
                                    "svcErrYn",
                                    "svcErrYn",
                                    reader,
                                )

                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    svcRspnCd =
                        stringAdapter.fromJson(reader)
                            ?: throw
                                Util.unexpectedNull(
                                    "svcRspnCd",
                                    "svcRspnCd",
                                    reader,
                                )

                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    svcRspnMsg =
                        stringAdapter.fromJson(reader)
                            ?: throw
                                Util.unexpectedNull(
                                    "svcRspnMsg",
                                    "svcRspnMsg",
                                    reader,
                                )

                    mask1 = mask1 and 16.inv()
                }

                5 -> {
                    svcRspnPageSize =
                        stringAdapter.fromJson(reader)
                            ?: throw
                                Util.unexpectedNull(
                                    "svcRspnPageSize",
                                    "svcRspnPageSize",
                                    reader,
                                )

                    mask1 = mask1 and 32.inv()
                }

                6 -> {
                    svcNextPageSn =
                        stringAdapter.fromJson(reader)
                            ?: throw
                                Util.unexpectedNull(
                                    "svcNextPageSn",
                                    "svcNextPageSn",
                                    reader,
                                )

                    mask1 = mask1 and 64.inv()
                }

                7 -> {
                    svcRspnData = nullableListOfWalletInformationModelAdapter.fromJson(reader)

                    mask1 = mask1 and 128.inv()
                }
            }
        }
        reader.endObject()

        // All eight fields were read: no defaults are needed, so use the primary constructor.
        if (mask1 == 0xFFFFFF00.toInt()) {
            // The !! assertions hold because a cleared bit means that branch assigned a non-null
            // value; svcRspnData stays nullable.
            @Suppress("UNCHECKED_CAST")
            return WalletInformationModelResponseItem(
                svcTranKey!!,
                svcId!!,
                svcErrYn!!,
                svcRspnCd!!,
                svcRspnMsg!!,
                svcRspnPageSize!!,
                svcNextPageSn!!,
                svcRspnData,
            )
        } else {
            // Example: if only svcId and svcRspnData arrive, mask1 is -1 with bits 1 and 7
            // cleared, 0xFFFFFF7D, so the other six parameters take their declared defaults.
            val localConstructor: Constructor<WalletInformationModelResponseItem> =
                this.constructorRef
                    ?: WalletInformationModelResponseItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the declared parameters, then the mask and a null marker; nulls
            // passed for unread strings are replaced by defaults because their bits are set.
            return localConstructor.newInstance(
                svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes every field, including ones equal to their defaults, in the same order as the options
     * table.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: WalletInformationModelResponseItem?,
    ) {
        // A null item is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("svcTranKey")
        stringAdapter.toJson(
            writer,
            value_.svcTranKey,
        )
        writer.name("svcId")
        stringAdapter.toJson(
            writer,
            value_.svcId,
        )
        writer.name("svcErrYn")
        booleanAdapter.toJson(
            writer,
            value_.svcErrYn,
        )
        writer.name("svcRspnCd")
        stringAdapter.toJson(
            writer,
            value_.svcRspnCd,
        )
        writer.name("svcRspnMsg")
        stringAdapter.toJson(
            writer,
            value_.svcRspnMsg,
        )
        writer.name("svcRspnPageSize")
        stringAdapter.toJson(
            writer,
            value_.svcRspnPageSize,
        )
        writer.name("svcNextPageSn")
        stringAdapter.toJson(
            writer,
            value_.svcNextPageSn,
        )
        writer.name("svcRspnData")
        nullableListOfWalletInformationModelAdapter.toJson(
            writer,
            value_.svcRspnData,
        )
        writer.endObject()
    }
}
