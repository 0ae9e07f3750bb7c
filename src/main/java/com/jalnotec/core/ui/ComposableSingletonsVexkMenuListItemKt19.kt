/*
 * Holds a reassignable composable slot whose default content draws nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt19 {

    @JvmField
    var `lambda-4`: @Composable() (() -> Unit) = {}
}
