/*
 * Applies keypad presses to a shared text state that holds the amount. The key "Back" removes the
 * last character, and any other key string is appended. A lone "0" is replaced rather than
 * extended.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.runtime.MutableState

internal class AmountKeypadInput(
    private val textInputNumber: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // While the value is "0", a key replaces it instead of appending, so "0" then "7" gives
        // "7", not "07". "Back" leaves "0" unchanged.
        if (textInputNumber.value == "0") {
            if (value != "Back") {
                textInputNumber.value = value
            }
        } else if (textInputNumber.value.length == 1 && value == "Back") {
            textInputNumber.value = "0" // deleting the last digit resets the input to 0
        } else if (value == "Back") {
            textInputNumber.value = textInputNumber.value.dropLast(1)
        } else {
            textInputNumber.value += value
        }
    }
}
