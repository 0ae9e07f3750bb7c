/*
 * Supplies a FundSpot callback whose invoke ignores its argument entirely.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.domain.model.asset.FundSpot

private object SelectedFundItemDrawerContentCallback1 : Function1<FundSpot, Unit> {
    override fun invoke(it: FundSpot) {
    }
}
