/*
 * Draws one full-width order book row with two text cells. The price is cut to priceDecimalPoint
 * digits by ConverterM.deleteDot and tinted by side, and the amount is shortened by
 * ConverterM.appendKMB.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.utils.ConverterM

// One order book row: the price on the left and the amount on the right.
@Composable
fun OrderBookPriceElement(
    isSellPart:Boolean = true,
    price:Number,
    priceDecimalPoint:Int = 2,
    amount:Number,
    leftSizeRatio:Float = 0.5f,
    rightSizeRatio:Float = 0.5f
) {
    // The cells split the width in the ratio leftSizeRatio:rightSizeRatio, so 0.6 and 0.4 give 60%
    // and 40%. Compose's weight requires each ratio to be above zero.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        //TODO : 스타일 옵션을 전달받는 식으로 더 유연화 가능
        VexkText(
            modifier = Modifier.weight(leftSizeRatio),
            vexkTextType = VexkTextType.bodySmallGrey,
            content = "${ConverterM.deleteDot(price.toString(),priceDecimalPoint)}",
            color = if(isSellPart){
                // isSellPart defaults to true, so buy rows must pass false to get the
                // secondaryContainer color.
                MaterialTheme.colorScheme.onSecondaryContainer
            } else{
                MaterialTheme.colorScheme.secondaryContainer
            }
        )
        // A null from appendKMB shows as empty text. End alignment lines the amounts up at the
        // right edge.
        VexkText(
            modifier = Modifier.weight(rightSizeRatio),
            vexkTextType = VexkTextType.bodySmallGrey,
            content = ConverterM.appendKMB(amount.toDouble())?: "",
            color = textWhite,
            textAlign = TextAlign.End,

        )
    }
}
