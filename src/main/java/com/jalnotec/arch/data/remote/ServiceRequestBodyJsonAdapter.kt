/*
 * Converts ServiceRequestBody to and from JSON without reflection over its properties. fromJson
 * matches each key against a fixed name table, stores values in locals and uses a bit mask to
 * track whether the one defaulted parameter was supplied. toJson writes all seven keys in a fixed
 * order. Only apiLangCd has a default, so when it is missing the adapter calls the constructor
 * Kotlin generates for defaults, which it finds once by reflection and caches, and that
 * constructor fills in "EN". An explicit JSON null for any field throws, and so does a missing
 * required key.
 */
package com.jalnotec.arch.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * val serviceRequestBody = ServiceRequestBody(……)
 * val json = ServiceRequestBodyJsonAdapter(Moshi.Builder().build()).toJson(serviceRequestBody)
 * ```
 */
class ServiceRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceRequestBody>() {
    /**
     * The key order fixes the indexes that selectName returns, so cases 0 to 6 in fromJson must
     * stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion", "apiTranKey",
        "apiLangCd", "apiCorpCd", "apiUserId", "apiCallDtm", "svcRqstList")
    
    /**
     * One adapter serves all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "appVersion")
    /**
     * The element type ServiceRequestItem is resolved through the given Moshi, so that Moshi must
     * be able to adapt it.
     */
    private val listOfServiceRequestItemAdapter: JsonAdapter<List<ServiceRequestItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ServiceRequestItem::class.java), setOf(), "svcRqstList")
    
    @Volatile
    private var constructorRef: Constructor<ServiceRequestBody>? = null
    
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ServiceRequestBody")
            append(')')
        }
    }
    
    /**
     * Example:
     * {"appVersion":"a","apiTranKey":"1","apiCorpCd":"c","apiUserId":"u","apiCallDtm":"t","svcRqstList":[]}
     * leaves mask0 at -1, takes the constructor branch and yields apiLangCd "EN".
     */
    override fun fromJson(reader: JsonReader): ServiceRequestBody {
        var appVersion: String? = null
        var apiTranKey: String? = null
        var apiLangCd: String? = null
        var apiCorpCd: String? = null
        var apiUserId: String? = null
        var apiCallDtm: String? = null
        var svcRqstList: List<ServiceRequestItem>? = null
        // Starts with all bits set; bit 2, the position of apiLangCd among the constructor
        // parameters, is cleared once that key is read with a non-null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(this.options)) {
                0 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    }
                }
                1 -> {
                    apiTranKey = stringAdapter.fromJson(reader)
                    if (apiTranKey == null) {
                        throw Util.unexpectedNull("apiTranKey", "apiTranKey", reader)
                    }
                }
                2 -> {
                    apiLangCd = stringAdapter.fromJson(reader)
                    if (apiLangCd == null) {
                        throw Util.unexpectedNull("apiLangCd", "apiLangCd", reader)
                    }
                    // Unset the mask bit for this property
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    apiCorpCd = stringAdapter.fromJson(reader)
                    if (apiCorpCd == null) {
                        throw Util.unexpectedNull("apiCorpCd", "apiCorpCd", reader)
                    }
                }
                4 -> {
                    apiUserId = stringAdapter.fromJson(reader)
                    if (apiUserId == null) {
                        throw Util.unexpectedNull("apiUserId", "apiUserId", reader)
                    }
                }
                5 -> {
                    apiCallDtm = stringAdapter.fromJson(reader)
                    if (apiCallDtm == null) {
                        throw Util.unexpectedNull("apiCallDtm", "apiCallDtm", reader)
                    }
                }
                6 -> {
                    svcRqstList = listOfServiceRequestItemAdapter.fromJson(reader)
                    if (svcRqstList == null) {
                        throw Util.unexpectedNull("svcRqstList", "svcRqstList", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used
        if (mask0 == -5) {
            if (appVersion == null) {
                throw Util.missingProperty("appVersion", "appVersion", reader)
            }
            if (apiTranKey == null) {
                throw Util.missingProperty("apiTranKey", "apiTranKey", reader)
            }
            if (apiCorpCd == null) {
                throw Util.missingProperty("apiCorpCd", "apiCorpCd", reader)
            }
            if (apiUserId == null) {
                throw Util.missingProperty("apiUserId", "apiUserId", reader)
            }
            if (apiCallDtm == null) {
                throw Util.missingProperty("apiCallDtm", "apiCallDtm", reader)
            }
            if (svcRqstList == null) {
                throw Util.missingProperty("svcRqstList", "svcRqstList", reader)
            }
            // The apiLangCd cast holds because bit 2 is cleared only after a non-null apiLangCd
            // was stored.
            return ServiceRequestBody(
                appVersion = appVersion,
                apiTranKey = apiTranKey,
                apiLangCd = apiLangCd as String,
                apiCorpCd = apiCorpCd,
                apiUserId = apiUserId,
                apiCallDtm = apiCallDtm,
                svcRqstList = svcRqstList
            )
        } else {
            // Reached when apiLangCd was absent. The synthetic constructor takes the seven values,
            // the mask and a marker, and a set bit 2 tells it to use the default "EN" in place of
            // the null passed here.
            val localConstructorRef = this.constructorRef
            val constructor: Constructor<ServiceRequestBody> = localConstructorRef
                ?: ServiceRequestBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            
            // Arguments are evaluated in parameter order, so the first required key still missing
            // throws before the constructor runs.
            return constructor.newInstance(
                    appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
                    apiTranKey ?: throw Util.missingProperty("apiTranKey", "apiTranKey", reader),
                    apiLangCd,
                    apiCorpCd ?: throw Util.missingProperty("apiCorpCd", "apiCorpCd", reader),
                    apiUserId ?: throw Util.missingProperty("apiUserId", "apiUserId", reader),
                    apiCallDtm ?: throw Util.missingProperty("apiCallDtm", "apiCallDtm", reader),
                    svcRqstList ?: throw Util.missingProperty("svcRqstList", "svcRqstList", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null
                )
        }
    }
    
    /**
     * Writes every property, including apiLangCd, so the output always carries all seven keys; a
     * null value throws unless this adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ServiceRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("apiTranKey")
        stringAdapter.toJson(writer, value_.apiTranKey)
        writer.name("apiLangCd")
        stringAdapter.toJson(writer, value_.apiLangCd)
        writer.name("apiCorpCd")
        stringAdapter.toJson(writer, value_.apiCorpCd)
        writer.name("apiUserId")
        stringAdapter.toJson(writer, value_.apiUserId)
        writer.name("apiCallDtm")
        stringAdapter.toJson(writer, value_.apiCallDtm)
        writer.name("svcRqstList")
        listOfServiceRequestItemAdapter.toJson(writer, value_.svcRqstList)
        writer.endObject()
    }
}
