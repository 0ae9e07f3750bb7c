/*
 * Holds a composable that shows EnterVerificationCode with an empty value, the get-code button
 * shown and a fixed label, using Vocabulary's localization and callbacks that do nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import com.jalnotec.core.localization.Vocabulary

internal val ComposableSingletonsVexkTextFieldKt10: @Composable () -> Unit = {
    EnterVerificationCode(
        localization = Vocabulary.localization,
        value = "",
        onValueChanged = ComposableSingletonsVexkTextFieldKt10_1,
        showGetCodeButton = true,
        onClickGetCode = ComposableSingletonsVexkTextFieldKt10_2,
        label = "Enter Verification Code"
    )
}
