/*
 * Lists the market bases, each paired with a fixed string code.
 */
package com.jalnotec.features.markets

enum class MarketBase(val code: String) {
    USDT("USDTS"),
    SKON("SKONS"),
    KON("KONS"),
    VND("VNDS"),
    USDTPERPETUAL("USDTP")
}
