/*
 * Private composable object; calling invoke adds nothing to the composition.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

private object VexkMenuListItemLambda18 {
    @Composable
    operator fun invoke() {
    }
}
