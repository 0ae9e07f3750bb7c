/*
 * Singleton no-argument callback that does nothing, usable as a click handler.
 */
package com.jalnotec.core.ui

internal object CancelSpotOrderDialogPreviewAction2 : () -> Unit {
    override fun invoke() = Unit
}
