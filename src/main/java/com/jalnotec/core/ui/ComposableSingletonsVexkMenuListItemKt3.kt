package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt3 {

    /**
     * Calls AccountRoot with no arguments, relying on its defaults.
     */
    @JvmField
    var `lambda-11`: @Composable() (() -> Unit) = {
        AccountRoot()
    }
}
