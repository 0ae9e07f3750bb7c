/*
 * Another FundSpot callback that ignores its argument and simply returns.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.domain.model.asset.FundSpot

private object SelectedFundItemDrawerContentCallback2 : Function1<FundSpot, Unit> {
    override fun invoke(it: FundSpot) {
    }
}
