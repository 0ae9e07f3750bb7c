package com.jalnotec.features.trades.balance

import androidx.compose.runtime.MutableState

internal class PurchaseTermSelected(
    private val selectedPurchaseIndex: MutableState<Int>,
    private val onSelectedPurchaseTerm: (String) -> Unit
) : Function2<Int, String, Unit> {
    /**
     * The index is stored first, so the state already holds the new selection when
     * onSelectedPurchaseTerm runs.
     */
    override fun invoke(index: Int, text: String) {
        selectedPurchaseIndex.value = index // change index selected purchase term
        onSelectedPurchaseTerm(text) // pass on selected purchase term
    }
}
