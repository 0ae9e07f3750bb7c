/*
 * Row-scoped composable that renders the fixed text "KON" as bodySmallGrey VexkText, so it fits a
 * RowScope slot.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

internal val walletsRouteLambda5: @Composable RowScope.() -> Unit = {
    VexkText(type = VexkTextType.bodySmallGrey, text = "KON")
}
