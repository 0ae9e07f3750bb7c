/*
 * Wraps a failed wallet-address validation as one Error state, converting the throwable with
 * toException before emitting it.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WalletOneOutModelResponse>>.handleValidateWalletAddressError(
    e: Throwable
) {
    emit(DataState.Error(exception = e.toException()))
}
