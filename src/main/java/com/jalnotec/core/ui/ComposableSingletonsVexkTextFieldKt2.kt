/*
 * Holds a composable that shows InputAmountForWithdraw, enabled, with fixed values. The amount
 * text "12342233.434000" has six fractional digits, which matches decimals = 6 and equals the
 * balance 1.2342233434E7. All three callbacks do nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import com.jalnotec.core.localization.Vocabulary

internal val ComposableSingletonsVexkTextFieldKt2: @Composable () -> Unit = {
    InputAmountForWithdraw(
        localization = Vocabulary.localization,
        amount = "12342233.434000",
        balance = 1.2342233434E7,
        currency = "USDT",
        decimals = 6,
        onAmountChange = ComposableSingletonsVexkTextFieldKt2_1,
        onDisabledClick = ComposableSingletonsVexkTextFieldKt2_2,
        onMaxClick = ComposableSingletonsVexkTextFieldKt2_3,
        enabled = true
    )
}
