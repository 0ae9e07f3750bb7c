package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

/**
 * A type definition for a layout element. Wraps a type and composable function.
 *
 * @param contentType a string that identifies the type of the content
 * @param content a composable that renders a single item of the given type
 * @param items a list of items to show in the section
 */
data class ChildLayout(
    val contentType: String = "",
    val content: @Composable (Any) -> Unit = {},
    val items: List<Any> = emptyList()
) {
    // Some screens name the type nameLayout and the content child.
    constructor(nameLayout: String, child: @Composable (Any) -> Unit) : this(contentType = nameLayout, content = child)
}
