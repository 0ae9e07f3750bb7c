/*
 * These are the orders passed to arrangeMarketListByHowTo. A cleared toggle sends NONE.
 */
package com.jalnotec.features.markets

enum class MarketsArrangement {
    NONE,
    NAMEUP,
    NAMEDOWN,
    VOLUP,
    VOLDOWN,
    PRICEUP,
    PRICEDOWN,
    RATEUP,
    RATEDOWN
}
