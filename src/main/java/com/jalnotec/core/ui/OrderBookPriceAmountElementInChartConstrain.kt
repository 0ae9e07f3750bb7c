/*
 * Provides a constraint block for an order-book bar whose width is a fraction of the parent. The
 * bar is anchored at the start edge for the sell side and at the end edge for the buy side.
 */
package com.jalnotec.core.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class OrderBookPriceAmountElementInChartConstrain(
    private val isSellPart: Boolean,
    private val rateAmount: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        if (isSellPart) { // sell - заливаем слева
            constrainAs.start.linkTo(constrainAs.parent.start)
        } else { // buy - заливаем справа
            constrainAs.end.linkTo(constrainAs.parent.end)
        }
        // Only one horizontal edge is linked, so the percent width grows away from that edge; a
        // rateAmount of 0.4 fills 40 percent.
        constrainAs.width = Dimension.percent(rateAmount)
        constrainAs.height = Dimension.fillToConstraints
    }
}
