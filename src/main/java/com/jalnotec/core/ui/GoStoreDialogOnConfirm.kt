/*
 * A singleton () -> Unit whose invoke does nothing when called.
 */
package com.jalnotec.core.ui

private object GoStoreDialogOnConfirm: () -> Unit {
    override fun invoke() {}
}
