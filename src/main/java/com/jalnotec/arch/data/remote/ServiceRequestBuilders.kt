/*
 * Builds ServiceRequestBody envelopes with fixed transaction, corporate and version values, either
 * around one ServiceRequestItem or around a list the caller supplies. The JvmName makes Java see
 * these functions as static methods of ServiceRequestBodyKt.
 */
@file:JvmName("ServiceRequestBodyKt")

package com.jalnotec.arch.data.remote

import com.jalnotec.utils.DateM

/**
 * An empty userId becomes "guest", like the default, and a null requestPageSize becomes "0". The
 * single item always asks for page 1.
 */
fun makeRequestBody(
    userId: String = "guest",
    serviceId: String,
    requestPageSize: String? = "0",
    localLanguageCode: String = "EN",
    requestData: List<Any>
) = ServiceRequestBody(
    appVersion = ApiURL.REQUEST_VERSION,
    apiTranKey = "1",
    apiLangCd = localLanguageCode,
    apiCorpCd = "Z01",
    apiUserId = userId.ifEmpty { "guest" },
    apiCallDtm = DateM.getNowByUTC().toString(),
    svcRqstList = listOf(
        ServiceRequestItem(
            reqTranId = "1",
            svcAdapterId = serviceId,
            reqSvcVersion = "1.0.0",
            reqBundleFlag = "true",
            reqPageSize = requestPageSize ?: "0",
            reqPageNo = "1",
            reqParameters = requestData
        )
    )
)

/**
 * Builds one item with the same fixed values makeRequestBody uses, for combining several into
 * makeRequestBodyMultiItem.
 */
fun makeRequestItem(
    serviceId: String,
    requestPageSize: String = "0",
    requestData: List<Any>
) = ServiceRequestItem(
    reqTranId = "1",
    svcAdapterId = serviceId,
    reqSvcVersion = "1.0.0",
    reqBundleFlag = "true",
    reqPageSize = requestPageSize,
    reqPageNo = "1",
    reqParameters = requestData
)

/**
 * apiLangCd is not passed, so these bodies always carry the constructor default "EN".
 */
fun makeRequestBodyMultiItem(userId: String = "guest", requestItems: List<ServiceRequestItem>) = ServiceRequestBody(
    appVersion = ApiURL.REQUEST_VERSION,
    apiTranKey = "1",
    apiCorpCd = "Z01",
    apiUserId = userId.ifEmpty { "guest" },
    apiCallDtm = DateM.getNowByUTC().toString(),
    svcRqstList = requestItems
)
