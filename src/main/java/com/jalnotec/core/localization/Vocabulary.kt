/*
 * Exposes the current Localization from the LocalLocalization composition local, readable only
 * from composable code.
 */
package com.jalnotec.core.localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object Vocabulary {

    val localization: Localization
        @Composable
        @ReadOnlyComposable
        get() =  LocalLocalization.current
}
