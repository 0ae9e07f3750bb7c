package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

/** Dropdown menu item label "BTC". */
internal val walletsRouteLambda3: @Composable RowScope.() -> Unit = {
    VexkText(type = VexkTextType.bodySmallGrey, text = "BTC")
}
