/*
 * Provides a constraint block that links an element to all four edges of its parent.
 */
package com.jalnotec.core.ui

import androidx.constraintlayout.compose.ConstrainScope

private object OrderBookPriceAmountElementInChartConstrainEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Linking start and end centres the element horizontally, and top plus bottom centres it
        // vertically.
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
