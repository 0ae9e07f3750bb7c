/*
 * Holds a reassignable composable that renders NonLoginAccount without passing any arguments.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt2 {

    @JvmField
    var `lambda-10`: @Composable() (() -> Unit) = {
        NonLoginAccount()
    }
}
