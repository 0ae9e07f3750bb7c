package com.jalnotec.features.trades.balance

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AssetSearchQueryChange(
    private val searchQuery: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    /**
     * The whole TextFieldValue is kept, so selection and composition stay with the text.
     */
    override fun invoke(value: TextFieldValue) {
        searchQuery.value = value // set the value of the state when the text changes
    }
}
