/*
 * Renders AccountLevelAccount with a fixed sample name and numeric-string id, passing the
 * localization held by Vocabulary explicitly.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import com.jalnotec.core.localization.Vocabulary

object ComposableSingletonsVexkMenuListItemKt4 {

    @JvmField
    var `lambda-12`: @Composable() (() -> Unit) = {
        AccountLevelAccount(
            userName = "Demo-Member01",
            userId = "100000001",
            localization = Vocabulary.localization,
        )
    }
}
