/*
 * Converts OverviewBalanceResponse to and from JSON with Moshi. fromJson reads the object key by
 * key through the options table and hands each value to the string, boolean or list adapter. It
 * records in a bit mask which keys appeared. When all five keys were seen it calls the plain
 * constructor; otherwise it calls the reflective default-arguments constructor. toJson writes the
 * same five keys in a fixed order, and the cached constructor is the only state kept between
 * calls.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverviewBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OverviewBalanceResponse>() {

    /**
     * Key order here fixes the indices selectName returns, which must match the when branches and
     * the mask bits: index n clears bit 1 shl n.
     */
    private val options = JsonReader.Options.of(
        "apiTranKey",
        "apiErrYn",
        "apiRspnCd",
        "apiRspnMsg",
        "svcRspnList"
    )

    /**
     * One string adapter serves all four string keys; the last argument only names the property in
     * Moshi's error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "apiTranKey")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "apiErrYn")
    private val listAdapter = moshi.adapter<List<OverviewBalanceResponseItem>>(
        Types.newParameterizedType(List::class.java, OverviewBalanceResponseItem::class.java),
        emptySet(),
        "svcRspnList"
    )

    @Volatile
    private var constructorRef: Constructor<OverviewBalanceResponse>? = null

    override fun fromJson(reader: JsonReader): OverviewBalanceResponse {
        var apiTranKey: String? = null
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<OverviewBalanceResponseItem>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any non-list key throws instead of falling back to a
                    // default; only svcRspnList accepts null.
                    apiTranKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // There is no null check here, so an explicit JSON null is kept as null and
                    // still clears bit 16 as a present key.
                    svcRspnList = listAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // selectName returns -1 for keys not in options; skipName then skipValue
                    // consumes both the unknown key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE0 is -1 with the low five bits cleared, meaning every key was present. Example:
        // JSON with only apiTranKey and apiRspnCd leaves mask 0xFFFFFFFA, so the else branch runs
        // and the set bits 2, 8 and 16 make the constructor use defaults for apiErrYn, apiRspnMsg
        // and svcRspnList.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            OverviewBalanceResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList,
            )
        } else {
            // Kotlin's synthetic default-arguments constructor takes the mask plus a marker
            // parameter. It is looked up once and cached, though two threads racing on the first
            // call may each look it up.
            val constructor = constructorRef ?: OverviewBalanceResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Missing values go in as their null or false placeholders; the constructor ignores
            // any argument whose mask bit is set.
            constructor.newInstance(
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

    override fun toJson(writer: JsonWriter, value_: OverviewBalanceResponse?) {
        // Writing null is rejected; callers needing it must wrap this adapter with nullSafe().
        if (value_ == null) {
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
        listAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 characters for the prefix, 23 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OverviewBalanceResponse").append(')')
    }
}
