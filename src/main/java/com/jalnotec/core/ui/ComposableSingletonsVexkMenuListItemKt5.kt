package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt5 {

    /**
     * Sample account; clicks go to a handler that does nothing.
     */
    @JvmField
    var `lambda-13`: @Composable() (() -> Unit) = {
        AccountLevelAccount(
            userName = "Demo-Member01",
            userId = "100000001",
            onClick = ComposableSingletonsVexkMenuListItemKt5Callback,
        )
    }
}
