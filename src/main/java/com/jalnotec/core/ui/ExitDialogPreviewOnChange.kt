/*
 * A singleton (Boolean) -> Unit whose invoke ignores its argument and does nothing.
 */
package com.jalnotec.core.ui

private object ExitDialogPreviewOnChange: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
