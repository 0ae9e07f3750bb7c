/*
 * Converts UserFillerModelResponse to and from a five-key JSON object with Moshi. fromJson reads
 * known keys through shared per-type adapters and records which keys it has seen in a bit mask. It
 * then calls either the plain constructor or Kotlin's defaults constructor, so absent keys take
 * the class defaults. toJson writes every property back under the same names.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFillerModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserFillerModelResponse>() {
    /**
     * Key order sets the indexes that selectName returns, 0 for apiTranKey through 4 for
     * svcRspnList, and these match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiTranKey",
            "apiErrYn", "apiRspnCd", "apiRspnMsg", "svcRspnList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "apiTranKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "apiErrYn")

    /**
     * Nullable, so an explicit JSON null for svcRspnList is kept rather than rejected.
     */
    private val nullableListOfUserFillerModelResponseItemAdapter:
            JsonAdapter<List<UserFillerModelResponseItem>?> =
            moshi.adapter<List<UserFillerModelResponseItem>?>(Types.newParameterizedType(List::class.java,
            UserFillerModelResponseItem::class.java), emptySet(), "svcRspnList")

    /**
     * Cached after the first lookup; if two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<UserFillerModelResponse>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("UserFillerModelResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserFillerModelResponse {
        var apiTranKey: String? = null
        // This starts as false, not null, because the defaults constructor takes a primitive
        // boolean; if the key is absent, the default replaces this value.
        var apiErrYn: Boolean? = false
        var apiRspnCd: String? = null
        var apiRspnMsg: String? = null
        var svcRspnList: List<UserFillerModelResponseItem>? = null
        // All bits start set, and each key read clears its bit, 0x1 for apiTranKey up to 0x10 for
        // svcRspnList, so a bit still set marks an argument that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws a JsonDataException naming the field and path; a
                    // repeated key overwrites the earlier value.
                    apiTranKey = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    apiErrYn = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiErrYn", "apiErrYn", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    apiRspnCd = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnCd", "apiRspnCd", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    apiRspnMsg = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiRspnMsg", "apiRspnMsg", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    svcRspnList = this.nullableListOfUserFillerModelResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Names not in options give -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals ~0x1F, or -32, only when all five keys appeared.
        if (mask0 == (0x0.inv() and (0x1 or 0x2 or 0x4 or 0x8 or 0x10).inv())) {
            return UserFillerModelResponse(
                apiTranKey = apiTranKey!!,
                apiErrYn = apiErrYn!!,
                apiRspnCd = apiRspnCd!!,
                apiRspnMsg = apiRspnMsg!!,
                svcRspnList = svcRspnList,
            )
        } else {
            // Example: with only apiTranKey and apiErrYn present, bits 0x4, 0x8 and 0x10 stay set,
            // so the defaults constructor fills apiRspnCd, apiRspnMsg and svcRspnList; the final
            // null fills the marker parameter.
            val localConstructor: Constructor<UserFillerModelResponse> = this.constructorRef ?:
                    UserFillerModelResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg,
                    svcRspnList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserFillerModelResponse?) {
        if (value_ == null) {
            // Wrapping the adapter with nullSafe() writes JSON null instead of reaching this
            // throw.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiTranKey")
        this.stringAdapter.toJson(writer, value_.apiTranKey)
        writer.name("apiErrYn")
        this.booleanAdapter.toJson(writer, value_.apiErrYn)
        writer.name("apiRspnCd")
        this.stringAdapter.toJson(writer, value_.apiRspnCd)
        writer.name("apiRspnMsg")
        this.stringAdapter.toJson(writer, value_.apiRspnMsg)
        writer.name("svcRspnList")
        this.nullableListOfUserFillerModelResponseItemAdapter.toJson(writer, value_.svcRspnList)
        writer.endObject()
    }
}
