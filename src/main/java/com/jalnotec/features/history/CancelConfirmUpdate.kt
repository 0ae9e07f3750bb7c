/*
 * Callback that copies its flag and code arguments into two shared states; both are set in one
 * call so readers see them as a pair.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.MutableState

internal class CancelConfirmUpdate(
    private val isConfirmPopForCancelDepositVND: MutableState<Boolean>,
    private val transferCodeForCancelDepositVND: MutableState<String>,
) : ((Boolean, String) -> Unit) {
    override fun invoke(popupState: Boolean, txCodeState: String) {
        isConfirmPopForCancelDepositVND.value = popupState
        transferCodeForCancelDepositVND.value = txCodeState
    }
}
