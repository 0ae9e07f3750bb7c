/*
 * Carries whether a balance is insufficient, plus up to two optional amounts.
 */
package com.jalnotec.features.trades

data class SufficientBalance(
    val insufficient: Boolean,
    val amountArg1: Number?,
    val amountArg2: Number? = null
)
