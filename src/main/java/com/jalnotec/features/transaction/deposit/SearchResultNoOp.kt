/*
 * A coin-selection callback that receives a SpotDetailBalance and ignores it, with no effect.
 */
package com.jalnotec.features.transaction.deposit

import com.jalnotec.core.domain.model.asset.SpotDetailBalance

private object SearchResultNoOp : (SpotDetailBalance) -> Unit {
    override fun invoke(it: SpotDetailBalance) {
    }
}
