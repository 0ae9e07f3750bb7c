/*
 * Converts the top-level API response object to and from UserThreeOutModelResponse with Moshi; the
 * svcRspnList elements are handled by the adapter Moshi resolves for
 * UserThreeOutModelResponseItem. fromJson reads names in any order and keeps a bit mask of which
 * of the five parameters appeared. It then either calls the constructor directly or calls the
 * defaults constructor reflectively. toJson writes the five properties in a fixed order.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserThreeOutModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserThreeOutModelResponse>() {
    /**
     * Positions 0 to 4 here are at once the selectName results, the constructor parameter order
     * and the mask bit numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey", "apiErrYn",
            "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "apiErrYn")

    /**
     * A non-nullable list type: a JSON null here is rejected in fromJson, while an empty array
     * gives an empty list.
     */
    private val listOfUserThreeOutModelResponseItemAdapter: JsonAdapter<List<UserThreeOutModelResponseItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserThreeOutModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Caches the defaults constructor after its first lookup; a repeated lookup by a racing thread
     * only stores an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<UserThreeOutModelResponse>? = null

    /**
     * 47 is 21 prefix characters plus 25 for the class name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UserThreeOutModelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserThreeOutModelResponse {
        var apiTranKey: String? = null
        // Initialised to false so the primitive boolean parameter on the reflective path never
        // receives null when the name is absent.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<UserThreeOutModelResponseItem>? = null
        // All bits start set, and bits 0 to 4 are cleared as their names are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    if (apiTranKey == null) {
                        // A JSON null for any of the five fields ends parsing with an error naming
                        // the field and the reader's path.
                        throw Util.unexpectedNull("apiTranKey",
                                "apiTranKey", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    apiErrYn = booleanAdapter.fromJson(reader)
                    if (apiErrYn == null) {
                        throw Util.unexpectedNull("apiErrYn",
                                "apiErrYn", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apiRspnCd = stringAdapter.fromJson(reader)
                    if (apiRspnCd == null) {
                        throw Util.unexpectedNull("apiRspnCd",
                                "apiRspnCd", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    apiRspnMsg = stringAdapter.fromJson(reader)
                    if (apiRspnMsg == null) {
                        throw Util.unexpectedNull("apiRspnMsg",
                                "apiRspnMsg", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Each element is decoded through the item adapter, so an error inside any
                    // item comes out of this call.
                    svcRspnList = listOfUserThreeOutModelResponseItemAdapter.fromJson(reader)
                    if (svcRspnList == null) {
                        throw Util.unexpectedNull("svcRspnList",
                                "svcRspnList", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value of an unrecognised name, including a nested object
                    // or array, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 were cleared, so all five names appeared with non-null
        // values.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserThreeOutModelResponse(
                apiTranKey!!,
                apiErrYn!!,
                apiRspnCd!!,
                apiRspnMsg!!,
                svcRspnList!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localConstructor: Constructor<UserThreeOutModelResponse> =
                this.constructorRef ?:
                UserThreeOutModelResponse::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // For example, with apiRspnMsg absent, mask0 is 0xffffffe8 with bit 3 still set, so
            // that parameter gets its default instead of the null passed; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                apiTranKey,
                apiErrYn,
                apiRspnCd,
                apiRspnMsg,
                svcRspnList,
                mask0,
                null
            )
        }
    }

    /**
     * A null response is rejected before anything is written, so the writer's state stays
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: UserThreeOutModelResponse?) {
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
        // Each item is written through the item adapter inside a JSON array.
        listOfUserThreeOutModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
