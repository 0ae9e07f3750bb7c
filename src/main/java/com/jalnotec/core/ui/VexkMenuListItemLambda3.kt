/*
 * File-private composable object whose invoke body is empty, so it renders nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

private object VexkMenuListItemLambda3 {
    @Composable
    operator fun invoke() {
    }
}
