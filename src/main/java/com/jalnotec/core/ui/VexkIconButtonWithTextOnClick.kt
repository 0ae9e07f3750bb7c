/*
 * Provides a shared click callback that takes no arguments and does nothing.
 */
package com.jalnotec.core.ui

internal object VexkIconButtonWithTextOnClick : () -> Unit {
    override fun invoke() {}
}
