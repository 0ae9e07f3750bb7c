package com.jalnotec.core.domain.model.trades

import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * One message of /topic/quot_<BASE>_<QUOTE>. It carries the order book as the same F01..F133 row
 * that PI401Q returns.
 */
class OrderBookQuotInfo(private val row: OrderBookModel) {
    /**
     * The row already holds the levels in the order the screens draw them, so the pair is not needed.
     */
    fun toOrderBookModel(pair: DefaultInfoModel?): OrderBookModel = row
}

fun String.tickResponseToOrderBookQuotInfo(
): OrderBookQuotInfo? {
  // A new Moshi is built on every call. Malformed JSON throws instead of returning null.
  val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
  val type = OrderBookModel::class.java
  val adapter = moshi.adapter<OrderBookModel>(type)

  return adapter.fromJson(this)?.let { OrderBookQuotInfo(it) }
}
