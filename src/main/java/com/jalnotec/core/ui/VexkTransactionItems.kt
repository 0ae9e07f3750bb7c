/*
 * Renders three list-row layouts for coins and trades in Compose, each built from CoinIcon or
 * VexkText cells. Three previews follow, one per row, each wrapping it in VexkTheme inside a
 * fixed-width row. The two coin rows only read strings from their arguments, casing a name one way
 * for the icon and another for the label. The trade row picks a text color from a sign string and
 * splits its width by weight. No state is held, so each row recomposes purely from its parameters.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.trades.TickInfo
import com.jalnotec.utils.ConverterM
import com.jalnotec.utils.DateM

//--------------------FEATURE------------------
@Composable
fun CoinListItem(
    modifier : Modifier = Modifier,
    name : String,
    fullName : String,
    onClick : ()->Unit = {},
) {
    // The clickable goes on the caller's modifier, so the whole row, icon included, is the tap
    // target. With the default empty onClick the row still takes taps but does nothing.
    Row (
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon gets the name lowercased while the label below shows it uppercased, so "abc"
        // and "ABC" produce the same icon argument and the same label.
        CoinIcon(
            Modifier.size(30.dp),
            name.lowercase()
        )
        // fillMaxWidth takes all width left after the 30dp icon, which works here only because
        // nothing follows this column in the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            VexkText(
                type = VexkTextType.labelMediumWhite,
                text = name.uppercase()
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = fullName
            )
        }
    }
}


@Composable
fun CoinListItemByWithdraw(
    modifier : Modifier = Modifier,
    coin: SpotDetailBalance,
    onClick : ()->Unit = {}
) {
    Row (
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and names are grouped in a nested row so that SpaceBetween on the outer row pins
        // this group to the start and the amount column to the end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoinIcon(
                Modifier.size(30.dp),
                coin.f01.lowercase()
            )
            // Unlike CoinListItem, this column must not fill width: the outer row measures
            // children in order, so a filling column would leave no room for the right-hand
            // column.
            Column(
                modifier = Modifier
                    .padding(start = 15.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                VexkText(
                    type = VexkTextType.labelMediumWhite,
                    text = coin.f01.uppercase()
                )
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = coin.f02
                )
            }
        }
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // f03 is shown exactly as given, whereas f05 below is passed through
            // ConverterM.addComma and prefixed with "$".
            VexkText(
                type = VexkTextType.labelMediumWhite,
                text = coin.f03,
                textAlign = TextAlign.End
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = "$" + ConverterM.addComma(coin.f05),
                textAlign = TextAlign.End
            )
        }
    }
}
@Composable
fun TradeConclusionListItem(
    modifier : Modifier = Modifier,
    tickInfo : TickInfo
) {
    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // Only "-1" selects onSecondaryContainer. "1" and any other string, empty included, fall
        // back to secondaryContainer, so the first and last branches yield the same color.
        val priceColor =
            if (tickInfo.updnSign == "1") MaterialTheme.colorScheme.secondaryContainer
            else if (tickInfo.updnSign == "-1") MaterialTheme.colorScheme.onSecondaryContainer
            else MaterialTheme.colorScheme.secondaryContainer
        // The weights 0.3, 0.35 and 0.35 sum to 1 and no child is unweighted, so the cells share
        // the full row width. In the 300dp preview that gives 90dp, 105dp and 105dp.
        VexkText(
            modifier = Modifier.weight(0.3f),
            type = VexkTextType.bodySmallGrey,
            text = tickInfo.lastPrice,
            color = priceColor,
            textAlign = TextAlign.Start
        )
        VexkText(
            modifier = Modifier.weight(0.35f),
            type = VexkTextType.bodySmallGrey,
            text = tickInfo.lastVol,
            textAlign = TextAlign.End
        )
        // lastTime is never shown raw; it is reformatted through DateM with the flag true.
        VexkText(
            modifier = Modifier.weight(0.35f),
            type = VexkTextType.bodySmallGrey,
            text = DateM.getDateTimeStringFromString(tickInfo.lastTime, true),
            textAlign = TextAlign.End
        )
    }
}





//--------------------PREVIEW------------------
@Composable
@Preview(backgroundColor = 0xff000000, showBackground = true)
fun CoinListItemPreview(){
    // VexkTheme must wrap the row so that MaterialTheme.colorScheme, used for the background
    // below, resolves to that theme's colors.
    VexkTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .width(200.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CoinListItem(
                modifier = Modifier.fillMaxWidth(),
                name = "abc",
                fullName = "Test Coin"
            )
        }
    }
}
@Composable
@Preview(backgroundColor = 0xff000000, showBackground = true)
fun CoinListItemByWithdrawPreview(){
    // Seven sample strings are passed positionally, so they must follow the constructor's
    // parameter order.
    val coin = SpotDetailBalance(
        "BTC", "Bit Coin",
    "1234.12345", "24185.23", "29580158.234", "BTC", "Bit Coin"
    )
    VexkTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .width(300.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CoinListItemByWithdraw(
                modifier = Modifier.fillMaxWidth(),
                coin = coin,
                onClick = {}
            )
        }
    }
}
@Composable
@Preview(backgroundColor = 0xff000000, showBackground = true)
fun TradeConclusionListItemPreview(){
    // Eight sample strings are passed positionally, so their order must match TickInfo's
    // constructor for price, volume, time and sign to land in the right cells.
    val tickInfo = TickInfo("BTC/USDT","20231016124603942035","27225.01","0.00130","0.00000","1.242", "333.99000000","1")
    VexkTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .width(300.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TradeConclusionListItem(
                modifier = Modifier.fillMaxWidth(),
                tickInfo = tickInfo
            )
        }
    }
}
