/*
 * Provides a shared click callback that takes no arguments and does nothing.
 */
package com.jalnotec.core.ui

internal object HomeIconButtonOnClick : () -> Unit {
    override fun invoke() {}
}
