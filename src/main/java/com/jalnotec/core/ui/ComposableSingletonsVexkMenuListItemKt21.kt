/*
 * Holds a reassignable composable slot whose default content draws nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt21 {

    @JvmField
    var `lambda-6`: @Composable() (() -> Unit) = {}
}
