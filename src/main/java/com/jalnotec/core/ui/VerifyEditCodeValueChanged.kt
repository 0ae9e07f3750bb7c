package com.jalnotec.core.ui

import androidx.compose.runtime.MutableState

// Stores the entered code and forwards the stored value to the callback.
fun VerifyEditCodeValueChanged(
    verifiedCode: MutableState<String>,
    onValueChangedCode: (String) -> Unit
): (String) -> Unit = {
    verifiedCode.value = it
    onValueChangedCode(verifiedCode.value)
}
