/*
 * A Boolean callback that ignores the checked value and does nothing.
 */
package com.jalnotec.features.transaction.withdraw

private object WithdrawDetailSettingScreenToggle : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) = Unit
}
