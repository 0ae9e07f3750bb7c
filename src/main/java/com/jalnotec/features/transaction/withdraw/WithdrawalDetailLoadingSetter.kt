/*
 * Copies each Boolean it receives into the given mutable state, so Compose readers of it
 * recompose.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.compose.runtime.MutableState

private class WithdrawalDetailLoadingSetter(
    private val loadingProgressBar: MutableState<Boolean>,
    ) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
      loadingProgressBar.value = checked
    }
}
