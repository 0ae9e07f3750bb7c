/*
 * Holds the list of wallet deposit and withdraw history entries and is marked for both
 * kotlinx.serialization and Moshi.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class HistoryWalletDepositWithdraws(
    val walletHistorys: List<HistoryWalletDepositWithdraw> ,
)
