/*
 * Holds two fixed composables for the history screen: a divider used as a spacer, and a full
 * HistoryScreen wired to its own navigation controller and a Hilt-provided view model.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsHistoryScreenKt {

    /**
     * The divider is transparent, so it adds 1.dp of space without a visible rule.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Divider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = Color.Companion.Transparent,
        )
    }

    /**
     * hiltViewModel needs a Hilt-enabled ViewModelStoreOwner above it in the tree, and
     * rememberNavController gives this screen a controller of its own.
     */
    internal val lambda_2: @Composable () -> Unit = {
        HistoryScreen(
            rememberNavController(),
            hiltViewModel<HistoryViewModel>(),
        )
    }
}
