/*
 * Reports any failure of the outer-withdrawal request as a DataState.Error on the same flow.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * 출금 코인 데이터 발송 중 발생한 오류를 전달한다.
 */
internal suspend fun FlowCollector<DataState<WalletOneOutModelResponse>>.emitWithdrawalCoinByOuterError(
    e: Throwable
) {
    emit(DataState.Error(e.toException() as Exception))
}
