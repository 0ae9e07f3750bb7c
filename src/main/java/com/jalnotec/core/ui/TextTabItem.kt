package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

/**
 * Pairs a tab's label text with the composable screen for that tab.
 */
data class TextTabItem(
    val text: String,
    val screen: @Composable () -> Unit
) {
    // Some screens name the label title.
    constructor(title: CharSequence, screen: @Composable () -> Unit) : this(title.toString(), screen)
}
