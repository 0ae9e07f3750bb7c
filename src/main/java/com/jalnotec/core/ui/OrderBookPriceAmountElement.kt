/*
 * Draws one order book line: a translucent bar whose width is a fraction of the full width,
 * stretched to the height of a clickable row that shows the price and amount. The sell/buy flag
 * picks the colours for both the bar and the price text.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.utils.ConverterM

// Order book row: a tinted bar sized by rateAmount behind a clickable price/amount row.
@Composable
fun OrderBookPriceAmountElement(
    isSellPart: Boolean = true,
    price: String,
    priceDecimalPoint: Int = 2,
    amountDecimalPoint: Int = 2,
    amount: String,
    rateAmount: Float = 0.5f,
    leftSizeRatio: Float = 0.5f,
    rightSizeRatio: Float = 0.5f,
    // The trade screen's names for isSellPart and rateAmount.
    isSellingItem: Boolean? = null,
    amountPercent: Float? = null,
    onClick: () -> Unit = {}
) {
    // When the trade-screen parameters are non-null they override the defaults. For example,
    // isSellingItem = false gives buy colours even though isSellPart defaults to true.
    val isSellPart = isSellingItem ?: isSellPart
    val rateAmount = amountPercent ?: rateAmount
    ConstraintLayout(Modifier.fillMaxWidth()) {
        val (rect, row) = createRefs()

        // A packed horizontal chain holding only the row places it between the parent's edges.
        createHorizontalChain(
            row,
            chainStyle = ChainStyle.Packed,
        )

        // Sell and buy use the two container colours at 30% alpha; the price text below uses the
        // same two colours at full opacity.
        val color =
            if (isSellPart) MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.3f)
            else MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f)

        Box(
            Modifier
                .constrainAs(rect) {
                    // This is a fraction of the parent width, so rateAmount 0.25 fills a quarter
                    // of the line.
                    width =
                        Dimension.percent(rateAmount)
                    // Linking to the row's top and bottom with fillToConstraints makes the bar
                    // exactly as tall as the text row.
                    top.linkTo(row.top)
                    bottom.linkTo(row.bottom)
                    height = Dimension.fillToConstraints
                }
                .clip(RectangleShape)
                .background(color)
        )


        // Only this row handles clicks; the bar behind it has no click handler.
        Row(
            modifier = Modifier
                .constrainAs(row) {

                }
                .clickable {
                    onClick()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The two weights split the row's width, so the 0.5/0.5 defaults give equal halves.
            VexkText(
                modifier = Modifier.weight(leftSizeRatio),
                type = VexkTextType.bodySmallGrey,
                text = ConverterM.deleteDot(
                    price, priceDecimalPoint
                ).toString(),
                color =
                    if (isSellPart) MaterialTheme.colorScheme.onSecondaryContainer
                    else MaterialTheme.colorScheme.secondaryContainer,
            )

            VexkText(
                modifier = Modifier.weight(rightSizeRatio),
                type = VexkTextType.bodySmallGrey,
                text = ConverterM.appendKMB(
                    amount.toDouble(), amountDecimalPoint
                )
                    ?: "0",
                textAlign = TextAlign.End,
                color = textWhite
            )
        }
    }

}
