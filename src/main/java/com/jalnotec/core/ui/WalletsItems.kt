/*
 * Composables for wallet screens: a hide-zero-balance toggle, rows for overview and spot balances,
 * a legend row with a colour swatch and a percentage, and a futures position card with a
 * three-column figure grid. Each takes a model object and formats its numeric fields through
 * ConverterM, and the balance rows show "0.0" for null values. The composables share no state;
 * taps are reported to the caller through callback lambdas. The toggle's shown state comes from
 * the caller's isChecked, so the caller must pass the new value back for the icon to change.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.FuturesDetailAssetValue
import com.jalnotec.core.domain.model.asset.OverviewDetailBalance
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MK_01_N008
import com.jalnotec.core.localization.wallets_hide_zero_balance
import com.jalnotec.core.localization.wallets_hide_zero_balance_wallet
import com.jalnotec.core.ui.theme.textGrey
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM

/**
 * One row with a toggle icon and a label, where the icon and the value sent on each tap follow the
 * isChecked argument.
 */
@Composable
fun HideZeroBalanceWallet(
    modifier: Modifier = Modifier,
    localization: Localization, isContainWalletWord: Boolean = false,
    isChecked: Boolean = false, onChecked:(Boolean) -> Unit = {})
{
    // Seeded from isChecked only on first composition; remember keeps it across recompositions, so
    // later isChecked values do not reset it. Each tap sets this copy to the toggled value and
    // passes that value to onChecked.
    val checkedState = remember { mutableStateOf(isChecked) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // IconToggleButton passes the negation of checked to onCheckedChange, so with isChecked
        // true a tap sends false to onChecked; the next state shown depends on what the caller
        // passes in after that.
        IconToggleButton(checked = isChecked,
            onCheckedChange = {
                checkedState.value = it
                onChecked(it)
            }) {
            // Both the hideOn and hideOff icons keep their own colours, because the tint is
            // Color.Unspecified.
            val icon = if (isChecked) painterResource(AppIcons.hideOn.id) else painterResource(
                AppIcons.hideOff.id
            )
            Icon(
                painter = icon,
                contentDescription = null, tint = Color.Unspecified
            )
        }
        // When isContainWalletWord is true the label comes from wallets_hide_zero_balance_wallet;
        // otherwise it comes from wallets_hide_zero_balance.
        VexkText(
            text = if (isContainWalletWord) wallets_hide_zero_balance_wallet(localization) else wallets_hide_zero_balance(
                localization
            ),
            type = VexkTextType.labelMediumWhite
        )
    }
}

/**
 * A two-sided row: a type label on the left and, on the right, f04 in baseCurrency above f05 next
 * to the approximation icon.
 */
@Composable
fun AssetListItem(
    modifier: Modifier = Modifier, detailBalance: OverviewDetailBalance,
    baseCurrency: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only a non-null f03 other than "5" gives "Others". For example, "3" gives "Others",
            // while "5" or null gives "SPOT".
            VexkText(
                text = if (detailBalance?.f03 != null && detailBalance?.f03 != "5") "Others" else "SPOT",
                type = VexkTextType.labelMediumWhite, color = textGrey
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            // The currency suffix is added only in the non-null branch. A null f04 shows a bare
            // "0.0" with no baseCurrency.
            VexkText(
                text = if (detailBalance.f04 != null) ConverterM.addComma(detailBalance.f04) + " " + baseCurrency else "0.0",
                type = VexkTextType.labelMediumWhite
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(AppIcons.approximation.id),
                    contentDescription = null, tint = MaterialTheme.colorScheme.primary
                )
                // The " $ " prefix is also added only when f05 is present, so a null value reads
                // "0.0" with no dollar sign.
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = if (detailBalance.f05 != null) " $ " + ConverterM.addComma(
                        detailBalance.f05
                    ) else "0.0"
                )
            }
        }
    }
}

/**
 * The whole row is clickable and calls onClick. It shows coin f01 with its icon, a shortened f02,
 * then f03 and f05 on the right.
 */
@Composable
fun BalanceListItem(
    modifier: Modifier = Modifier,
    balance: SpotDetailBalance,
    baseCurrency: String,
    visible: Boolean = true, onClick: () -> Unit = {}
) {
    // When visible is false, nothing is emitted, so the row takes no space rather than being drawn
    // blank.
    if (visible) {
        Row(
            modifier = modifier.clickable {
                onClick()
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                CoinIcon(modifier = Modifier.size(25.dp), coinId = balance.f01)
                Column(modifier = Modifier.padding(start = 10.dp), horizontalAlignment = Alignment.Start)
                {
                    VexkText(
                        type = VexkTextType.labelMediumWhite,
                        text = balance.f01
                    )
                    // Text longer than ten characters is cut to its first ten plus "...". A
                    // 12-character value becomes 13 characters, while exactly 10 characters is
                    // shown whole.
                    VexkText(
                        type = VexkTextType.bodySmallGrey, text = if (balance.f02.length > 10)
                            balance.f02.substring(0, 10) + "..."
                        else balance.f02
                    )
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // f03 is formatted through addComma with no currency suffix, or shows "0.0" when
                // it is null.
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = if (balance.f03 != null) "${ConverterM.addComma(balance.f03)}" else "0.0"
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(AppIcons.approximation.id),
                        contentDescription = null, tint = MaterialTheme.colorScheme.primary
                    )
                    // As in AssetListItem, the dollar prefix appears only when f05 is non-null.
                    VexkText(
                        type = VexkTextType.bodySmallGrey,
                        text = if (balance.f05 != null) " $ " + ConverterM.addComma(balance.f05) else "0.0")
                }
            }
        }
    }
}

/**
 * A full-width legend row: a colour square, the label, and the percentage.
 */
@Composable
fun WalletAssetListItem(color: Color, label: String, percent: Float) {
    val name = label
    val percentage = percent
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 15dp square is filled with the caller's colour, so it can match a chart segment
        // drawn elsewhere in that same colour.
        Box(
            modifier = Modifier
                .size(15.dp)
                .clip(RectangleShape)
                .background(color = color)
        )
        VexkText(
            type = VexkTextType.labelMediumLightGrey,
            text = name,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .weight(1f) // Allocate available space equally between the two text items
                .padding(start = 5.dp, end = 5.dp)
        )
        // Values above zero and below 0.01 read "<0.01 %"; zero reads "0.00 %". Both branches
        // format with two as the argument to deleteDot and end with " %".
        val fillerAmount = if (percentage > 0f && percentage < 0.01f) "<" + ConverterM.deleteDot(
            "0.01",
            2
        ) + " %"
        else
            ConverterM.deleteDot(percentage.toString(), 2) + " %"
        // Both ends of the "<" branch are strict. Exactly 0.01 and any negative value go through
        // percentage.toString() like larger values, so -0.5 is formatted from "-0.5".
        VexkText(
            type = VexkTextType.labelMediumLightGrey,
            text = fillerAmount,
            textAlign = TextAlign.End,
            modifier = Modifier
                .weight(1f) // Allocate available space equally between the two text items
                .padding(start = 5.dp, end = 5.dp)
        )
    }
}

/**
 * A card with a header row (coin icon, symbol, a "Perpetual" caption, a leverage badge, and a
 * trade button) and, below it, a grid of the position's figures.
 */
@Composable
fun FuturesAssetDetailListItem(
    modifier: Modifier = Modifier,
    localization: Localization, assetValue: FuturesDetailAssetValue,
    baseCoin: DefaultInfoModel?, onClickTrade: () -> Unit = {}
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start)
    {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
            {
                // The icon id comes from baseCoin.f04 when both are non-null. Otherwise it is f01
                // up to "USDT", so "BTCUSDT" gives "BTC", and a symbol without "USDT" is used
                // whole.
                val fromCoin = baseCoin?.f04 ?: assetValue.f01.substringBefore("USDT")
                CoinIcon(modifier = Modifier.size(25.dp), coinId = fromCoin)
                Column(modifier = Modifier.padding(start = 6.dp), horizontalAlignment = Alignment.Start) {
                    // f01 is uppercased only for display; the icon lookup above uses it as given.
                    VexkText(
                        type = VexkTextType.labelMediumWhite, textAlign = TextAlign.Start,
                        text = assetValue.f01.uppercase()
                    )
                    VexkText(
                        type = VexkTextType.bodySmallGrey, textAlign = TextAlign.Start,
                        text = "Perpetual"
                    )
                }
                // f03 gets "x" appended, so "20" shows "20x". Because padding comes after
                // background in the chain, the 5dp start gap falls inside the rounded badge.
                VexkText(
                    text = assetValue.f03 + "x", type = VexkTextType.tiny,
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.onBackground, vexkShapes.small
                        )
                        .padding(start = 5.dp)
                )
            }
            // The button's text comes from V_MK_01_N008. A tap only forwards to onClickTrade and
            // passes no position data.
            AppButtonWithIcon(icon = AppIcons.tradesBorder,
                text = V_MK_01_N008(localization),
                modifier = Modifier.padding(start = 4.dp),
                type = MaterialTheme.colorScheme.primaryContainer,
                onClickAppButton = {
                    onClickTrade()
                })
        }
        Spacer(modifier = Modifier.height(15.dp))
        BoxWithConstraints {
            // Define the maximum height your GridView can have
            val maxHeight =
                100.dp
            // Fixed(3) with the six figures gives two rows 15dp apart. heightIn caps the grid at
            // 100dp, so content beyond that scrolls inside the grid instead of growing the card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                modifier = Modifier.heightIn(
                    max = maxHeight
                ), // Limit the height of the GridView
                content = futuresAssetDetailListItemGridContent(localization, assetValue, baseCoin)
            )
        }
    }
}

/**
 * The cells of FuturesAssetDetailListItem's grid: the position's figures f04 to f09, in order,
 * three to a row.
 */
internal fun futuresAssetDetailListItemGridContent(
    localization: Localization,
    assetValue: FuturesDetailAssetValue,
    baseCoin: DefaultInfoModel?
): LazyGridScope.() -> Unit = {
    items(listOf(assetValue.f04, assetValue.f05, assetValue.f06, assetValue.f07, assetValue.f08, assetValue.f09)) { value ->
        VexkText(type = VexkTextType.labelMediumWhite, text = ConverterM.addComma(value).toString())
    }
}

@Preview
@Composable
fun WalletAssetListItemPreview() {
    VexkTheme {

    }
}

@Preview
@Composable
fun HideZeroBalanceWalletPreview() {
    VexkTheme {

    }
}

@Preview
@Composable
fun AssetListItemPreview() {
    VexkTheme {

    }
}

@Preview
@Composable
fun BalanceListItemPreview() {
    VexkTheme {

    }
}
