package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Moshi

fun tickResponseToOrderBookQuotInfo(
  jsonResponse: String
): OrderBookQuotInfo? {
  // A new Moshi is built on every call. Malformed JSON throws instead of returning null.
  val moshi = Moshi.Builder().build()
  val type = OrderBookQuotInfo::class.java
  val adapter = moshi.adapter<OrderBookQuotInfo>(type)

  return adapter.fromJson(jsonResponse)
}
