/*
 * Converts BankModelResponseItem to and from a JSON object with eight named keys. String, boolean
 * and BankModel-list values are handled by adapters obtained from the Moshi instance. fromJson
 * accepts keys in any order and stores each value in a nullable local, clearing one bit of a mask
 * for each key it reads. If every key arrived, it calls the primary constructor; otherwise it
 * passes the mask to the defaults constructor, which is looked up once by reflection and cached in
 * constructorRef. toJson writes all eight keys in a fixed order and rejects a null value.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankModelResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankModelResponseItem>() {

    /**
     * The order of these keys sets the index that selectName returns, from 0 for svcTranKey to 7
     * for svcRspnData. The when in fromJson matches that index, and each index also marks the mask
     * bit with the same number, so any reordering must keep all three in step.
     */
    private val options:  JsonReader.Options = JsonReader.Options.of("svcTranKey", "svcId", "svcErrYn",
            "svcRspnCd", "svcRspnMsg", "svcRspnPageSize", "svcNextPageSn", "svcRspnData")

    /**
     * One String adapter serves all six string keys; the last argument only names a property for
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "svcTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "svcErrYn")

    /**
     * The element type is BankModel, so each list entry is converted by whichever adapter this
     * Moshi instance supplies for BankModel.
     */
    private val nullableListOfBankModelAdapter: JsonAdapter<List<BankModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BankModel::class.java), emptySet(), "svcRspnData")

    @Volatile
    private var constructorRef: Constructor<BankModelResponseItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BankModelResponseItem)"
    }

    override fun fromJson(reader: JsonReader): BankModelResponseItem {
        // A set bit marks a property that was not read and takes its default value
        var localMask = -1
        var svcTranKey: String? = null
        var svcId: String? = null
        // Starts as false rather than null, but only the mask decides whether this value or the
        // class default reaches the object.
        var svcErrYn: Boolean? = false
        var svcRspnCd: String? = null
        var svcRspnMsg: String? = null
        var svcRspnPageSize: String? = null
        var svcNextPageSn: String? = null
        var svcRspnData: List<BankModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key is
            // read again, so the later value wins, and its bit is already cleared.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }
                0 -> { svcTranKey = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("svcTranKey", "svcTranKey", reader)
                    // Bit 0 is cleared only after a non-null value has been stored, so a cleared
                    // bit always means the local holds a usable value.
                    localMask = localMask and 0xfffffffe.toInt()
                }
                1 -> { svcId = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("svcId", "svcId", reader)
                    localMask = localMask and 0xfffffffd.toInt()
                }
                2 -> { svcErrYn = booleanAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("svcErrYn", "svcErrYn", reader)
                    localMask = localMask and 0xfffffffb.toInt()
                }
                3 -> { svcRspnCd = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("svcRspnCd", "svcRspnCd", reader)
                    localMask = localMask and 0xfffffff7.toInt()
                }
                4 -> { svcRspnMsg = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("svcRspnMsg", "svcRspnMsg", reader)
                    localMask = localMask and 0xffffffef.toInt()
                }
                5 -> { svcRspnPageSize = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("svcRspnPageSize", "svcRspnPageSize", reader)
                    localMask = localMask and 0xffffffdf.toInt()
                }
                6 -> { svcNextPageSn = stringAdapter.fromJson(reader)
                    ?:throw Util.unexpectedNull("svcNextPageSn", "svcNextPageSn", reader)
                    localMask = localMask and 0xffffffbf.toInt()
                }
                // This is the only key that accepts a JSON null. A null still clears bit 7, so the
                // object gets null here rather than the class default.
                7 -> { svcRspnData = nullableListOfBankModelAdapter.fromJson(reader)
                    localMask = localMask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key was present, the !!
        // assertions cannot fail and the primary constructor is used. For example, if svcRspnMsg
        // is missing, bit 4 stays set, the mask is 0xffffff10 and the else branch runs.
        return if (localMask == 0xffffff00.toInt()) {
            BankModelResponseItem(svcTranKey!!,
                svcId!!,
                svcErrYn!!,
                svcRspnCd!!,
                svcRspnMsg!!,
                svcRspnPageSize!!,
                svcNextPageSn!!,
                svcRspnData)
        } else {
            // The defaults constructor takes the eight properties, then an Int mask whose set bits
            // pick the default for each position, then a marker argument. Its parameter types must
            // match the declared property types exactly, or getDeclaredConstructor fails.
            val localConstructor: Constructor<BankModelResponseItem> = this.constructorRef ?:
            BankModelResponseItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@BankModelResponseItemJsonAdapter.constructorRef = this }
            // Locals for missing keys are passed as null, or false, and are ignored because their
            // mask bits are set.
            localConstructor.newInstance(svcTranKey,
                svcId,
                svcErrYn,
                svcRspnCd,
                svcRspnMsg,
                svcRspnPageSize,
                svcNextPageSn,
                svcRspnData,
                localMask,
                null)
        }
    }

    /**
     * Every key is written, even when its value equals a default, so the output always carries all
     * eight names.
     */
    override fun toJson(writer: JsonWriter, value: BankModelResponseItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("svcTranKey")
        stringAdapter.toJson(writer, value.svcTranKey)
        writer.name("svcId")
        stringAdapter.toJson(writer, value.svcId)
        writer.name("svcErrYn")
        booleanAdapter.toJson(writer, value.svcErrYn)
        writer.name("svcRspnCd")
        stringAdapter.toJson(writer, value.svcRspnCd)
        writer.name("svcRspnMsg")
        stringAdapter.toJson(writer, value.svcRspnMsg)
        writer.name("svcRspnPageSize")
        stringAdapter.toJson(writer, value.svcRspnPageSize)
        writer.name("svcNextPageSn")
        stringAdapter.toJson(writer, value.svcNextPageSn)
        writer.name("svcRspnData")
        nullableListOfBankModelAdapter.toJson(writer, value.svcRspnData)
        writer.endObject()
    }
}
