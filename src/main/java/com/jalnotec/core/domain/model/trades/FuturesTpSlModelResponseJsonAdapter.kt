/*
 * Converts FuturesTpSlModelResponse to and from JSON with Moshi. fromJson matches each key against
 * options, hands the value to a typed adapter and clears that field's bit in mask0. When all five
 * keys were seen, it calls the constructor directly. Otherwise it calls the reflective defaults
 * constructor, cached in constructorRef after the first lookup. toJson always writes all five
 * fields in one fixed order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuturesTpSlModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuturesTpSlModelResponse>() {
    /**
     * The order here sets the indices 0–4 that selectName returns, so reordering these names would
     * break the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
        "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "apiErrYn")

    /**
     * svcRspnList is the only property read through a nullable result, so an explicit JSON null is
     * accepted for it instead of throwing.
     */
    private val nullableListOfFuturesTpSlModelResponseItemAdapter:
            JsonAdapter<List<FuturesTpSlModelResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FuturesTpSlModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * The constructor is looked up on the first object that lacks a field; threads racing here
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuturesTpSlModelResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FuturesTpSlModelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FuturesTpSlModelResponse? {
        var apiTranKey: String? = null
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, and a null argument could not be unboxed when apiErrYn is absent.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<FuturesTpSlModelResponseItem>? = null
        // All bits start set, and each field read clears one bit (apiTranKey 0x1 through
        // svcRspnList 0x10); reading only apiTranKey and apiErrYn leaves 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed to drop an unknown key together with its whole value,
                    // nested objects included.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property is raised as a
                    // JsonDataException naming the field and the reader's path.
                    apiTranKey = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and (0x1 .inv())
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and (0x2 .inv())
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and (0x4 .inv())
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and (0x8 .inv())
                }
                4 -> {
                    svcRspnList =
                            nullableListOfFuturesTpSlModelResponseItemAdapter.fromJson(reader)
                    // The bit is cleared even when the value was null, so an explicit null
                    // replaces any default.
                    mask0 = mask0 and (0x10 .inv())
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, meaning every key appeared; each !!
        // then holds because null reads have already thrown.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters present, use direct invocation.
            FuturesTpSlModelResponse(apiTranKey!!, apiErrYn!!, apiRspnCd!!, apiRspnMsg!!,
                    svcRspnList)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<FuturesTpSlModelResponse> =
                constructorRef ?:
                kotlin.run {
                    // The parameter types must match the synthetic constructor: the five
                    // properties, then the Int mask and the marker.
                    val constructorRef =
                        FuturesTpSlModelResponse::class.java.getDeclaredConstructor(
                            String::class.java, Boolean::class.javaPrimitiveType,
                            String::class.java, String::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                    this.constructorRef = constructorRef
                    constructorRef
                }
            // A bit still set in mask0 makes the constructor use that parameter's default and
            // ignore the placeholder passed here.
            localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FuturesTpSlModelResponse?) {
        if (value_ == null) {
            // Null objects are rejected here, so a nullable value has to go through nullSafe().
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
        nullableListOfFuturesTpSlModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
