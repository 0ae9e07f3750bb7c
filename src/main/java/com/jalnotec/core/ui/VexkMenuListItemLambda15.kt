/*
 * Declares an internal composable object whose invoke emits no UI.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal object VexkMenuListItemLambda15 {
    @Composable
    operator fun invoke() {
    }
}
