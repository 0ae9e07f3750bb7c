/*
 * Singleton no-op callback for places that need a () -> Unit action.
 */
package com.jalnotec.core.ui

internal object VerifyTransactionForVndDialogEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
