/*
 * Parses a JSON string into a MarketInfoModel, building a new Moshi and adapter on each call; a
 * JSON null yields null.
 */
@file:JvmName("MarketInfoModelKt")

package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Moshi

fun String.tickResponseToMarketInfoModel():MarketInfoModel?{
    val moshi: Moshi = Moshi.Builder().build()
    val adapter = moshi.adapter(MarketInfoModel::class.java)
    return adapter.fromJson(this)
}
