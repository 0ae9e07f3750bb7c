/*
 * Reports a failed bank-account verification to its collector as an Error state, converting the
 * throwable with toException and casting it to Exception.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WithdrawBankAccountModelResponse>>.verifyWithdrawVndBankAccountError(
    e: Throwable
) = emit(DataState.Error(e.toException() as Exception))
