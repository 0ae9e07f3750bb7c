package com.jalnotec.arch.data.remote

/**
 * One service call inside ServiceRequestBody.svcRqstList. The property names are the JSON names,
 * in this order; reqParameters holds the ip* record of the call, written with its runtime type.
 */
data class ServiceRequestItem(
    val reqTranId: String,
    val svcAdapterId: String,
    val reqSvcVersion: String,
    val reqBundleFlag: String,
    val reqPageSize: String,
    val reqPageNo: String,
    val reqParameters: List<Any>
)
