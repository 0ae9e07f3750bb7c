/*
 * Turns a throwable caught by setReferralIdFlow into a DataState.Error carrying e.toException(),
 * emitted as that flow's final value.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<UserFillerModelResponse>>.emitSetReferralIdError(e: Throwable) {
    emit(DataState.Error(e.toException()))
}
