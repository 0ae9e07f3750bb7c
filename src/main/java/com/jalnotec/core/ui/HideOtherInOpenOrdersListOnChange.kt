/*
 * Supplies a shared Boolean callback that ignores the value it receives.
 */
package com.jalnotec.core.ui

private object HideOtherInOpenOrdersListOnChange : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
