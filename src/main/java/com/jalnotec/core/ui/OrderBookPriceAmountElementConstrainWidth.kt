/*
 * Provides a constraint block that anchors a bar to the parent's end edge and sizes its width as a
 * fraction of the parent.
 */
package com.jalnotec.core.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class OrderBookPriceAmountElementConstrainWidth(
    private val rateAmount: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Only the end edge is linked, so the bar grows leftward from the end; a rateAmount of
        // 0.25 gives a quarter of the parent's width.
        constrainAs.width = Dimension.percent(rateAmount)
        // The height stretches between the top and bottom links.
        constrainAs.height = Dimension.fillToConstraints
    }
}
