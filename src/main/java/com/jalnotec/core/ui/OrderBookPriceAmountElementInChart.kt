/*
 * Draws one 15 dp order-book row for a chart: a translucent depth bar, with price and amount text
 * laid over it. The bar and the text are siblings in a ConstraintLayout that share the parent's
 * bounds. The side flag picks the bar's anchor edge, its colour and which text sits on which side.
 * The preview places two rows side by side.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalnotec.core.ui.theme.textWhite

@Composable
fun OrderBookPriceAmountElementInChart(
    isSellPart: Boolean = true,
    price: String = "",
    priceDecimalPoint: Int = 2,
    amountDecimalPoint: Int = 2,
    amount: String = "",
    rateAmount: Float = 0.5f,
    leftSizeRatio: Float = 0.5f,
    rightSizeRatio: Float = 0.5f,
    onClick:()-> Unit = {},
    // The chart screen's names, in the order above: a bid row is not the sell part.
    isBid: Boolean? = null,
    amountPrice: String? = null,
    baseDecimals: Int? = null,
    quoteDecimals: Int? = null,
    amountValue: String? = null,
    amountValueInF: Float? = null,
) {
    // Each chart-screen argument replaces its counterpart only when it is non-null. isBid is
    // negated, so isBid = true gives a buy row, and null keeps isSellPart.
    val isSellPart = isBid?.not() ?: isSellPart
    val price = amountPrice ?: price
    val priceDecimalPoint = baseDecimals ?: priceDecimalPoint
    val amountDecimalPoint = quoteDecimals ?: amountDecimalPoint
    val amount = amountValue ?: amount
    val rateAmount = amountValueInF ?: rateAmount
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(15.dp)) {
        val (box, text) = createRefs()
        createHorizontalChain(text, chainStyle = ChainStyle.Packed)
        // Depth bar behind the row, its width scaled by rateAmount
        val boxModifier = Modifier
            .constrainAs(box) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // Sell bars grow from the right edge and bid bars from the left, so the two sides
                // of the book mirror each other.
                if (isSellPart) end.linkTo(parent.end) else start.linkTo(parent.start)
                // Dimension.percent takes a fraction of the parent width, so a rateAmount of 0.5
                // fills half of the row.
                width = Dimension.percent(rateAmount)
                height = Dimension.fillToConstraints
            }
            .clip(RectangleShape)
            .background(if (isSellPart) MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.3f) else MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f))
        // The Box is emitted before the Row, so the text draws on top of the bar.
        Box(modifier = boxModifier)
        Row(modifier = Modifier
            .constrainAs(text) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The text row spans the full width between the parent's start and end, so it
                // overlays the bar whatever the bar's width.
                width = Dimension.fillToConstraints
            }
            .clickable { onClick.invoke() }, verticalAlignment = Alignment.CenterVertically) {
            // Sell rows put the price on the left and the amount on the right. Bid rows swap them,
            // and the price takes that side's colour.
            if(isSellPart){
                // The weights split the row's width in proportion. With the default 0.5 and 0.5,
                // each text gets half of the width.
                com.jalnotec.core.ui.VexkText(Modifier.weight(leftSizeRatio),VexkTextType.bodySmallGrey,
                    com.jalnotec.utils.ConverterM.deleteDot(price, priceDecimalPoint).toString(), MaterialTheme.colorScheme.onSecondaryContainer, TextAlign.Start)
                com.jalnotec.core.ui.VexkText(Modifier.weight(rightSizeRatio),VexkTextType.bodySmallGrey,
                    com.jalnotec.utils.ConverterM.appendKMB(amount.toDouble(), amountDecimalPoint) ?: "0",textWhite, TextAlign.End)
            }else{
                com.jalnotec.core.ui.VexkText(Modifier.weight(leftSizeRatio),VexkTextType.bodySmallGrey,
                    com.jalnotec.utils.ConverterM.appendKMB(amount.toDouble(), amountDecimalPoint) ?: "0",textWhite, TextAlign.Start)
                com.jalnotec.core.ui.VexkText(Modifier.weight(rightSizeRatio),VexkTextType.bodySmallGrey,
                    com.jalnotec.utils.ConverterM.deleteDot(price, priceDecimalPoint).toString(), MaterialTheme.colorScheme.secondaryContainer, TextAlign.End)
            }
        }

    }

}
@Preview(widthDp = 180, heightDp = 20)
@Composable
fun OrderBookElementPreview() {
    Row() {
        // The first row passes isSellPart by position. The second relies on the default of true,
        // so both previews are sell rows.
        OrderBookPriceAmountElementInChart(true,"30178.22", amount = "6.599", amountDecimalPoint = 8)
        OrderBookPriceAmountElementInChart( price = "30178.22", amount = "6.599", amountDecimalPoint = 8)
    }
}
