/*
 * Draws clickable list rows for trading pairs and coins in Jetpack Compose, as five row variants
 * plus a preview. Every variant wraps its content in a TextButton, so a tap anywhere on the row
 * goes to the caller's onClick. The three pair rows split a "BASE/QUOTE" string at "/" and lay out
 * a left block, a value column and a colored percentage pill at 0.4/0.3/0.3 of the row width. In
 * those rows f05 chooses the value color and f08 chooses the pill color and whether a "+" comes
 * before f06. The two search rows show only an icon and labels, and nothing here holds state
 * between recompositions.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.FavoriteMarketModel
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_FU_01_N012
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM

import java.util.Locale

/**
 * Pair row for one MarketModel: an icon and split pair on the left, f04 with an optional dollar
 * line in the middle, and the f06 pill on the right.
 */
@Composable
fun HomeMarketListItem(
    modifier: Modifier = Modifier,
    marketItem: MarketModel,
    onClick: () -> Unit = {}
) {
    // The TextButton gives the row its ripple, its clip shape and its click target; the caller
    // decides what onClick does.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = vexkShapes.small
    ) {
        // Kotlin's substringBefore and substringAfter both return the whole string when the
        // separator is missing, so "BTC/USDT" gives "BTC" and "USDT", while "BTC" gives "BTC" for
        // both parts and the label reads "BTC /BTC".
        val marketSeparator = "/"
        val f1 = marketItem.f01.substringBefore(marketSeparator)
        val f2 = marketItem.f01.substringAfter(marketSeparator)
        // main content
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // left items
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.4f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is looked up by the part before "/", not uppercased, and only this
                // variant fixes its size at 25.dp.
                CoinIcon(modifier = Modifier.size(25.dp), coinName = f1)
                VexkText(
                    modifier = Modifier.padding(start = 6.dp),
                    type = VexkTextType.labelMediumWhite,
                    text = f1.uppercase(),
                    textAlign = TextAlign.Start
                )
                // The quote part is drawn as a second, smaller text with a " /" prefix, so the
                // base and quote can be styled separately.
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = " /" + f2.uppercase(),
                    textAlign = TextAlign.Start
                )
            }
            // right items
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // item 2-1
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = marketItem.f04,
                    color = when(marketItem.f05) {
                        "0" -> MaterialTheme.colorScheme.onPrimary
                        "1" -> MaterialTheme.colorScheme.secondaryContainer
                        else -> MaterialTheme.colorScheme.onSecondaryContainer
                    },
                    textAlign = TextAlign.End
                )
                // item 2-2
                if (f2.lowercase() == "usdt") {
                    // The dollar line is drawn only when the quote part equals "usdt" in any case;
                    // for "ETH/BTC" it is skipped and the column holds just the f04 text.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(AppIcons.approximation.id),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        // The number of decimal places comes from f11 through String.toInt, which
                        // throws on text such as "2.0" or an empty string.
                        VexkText(
                            type = VexkTextType.labelSmallGrey,
                            text = "$ " + ConverterM.addDecimalComma(marketItem.f04, marketItem.f11.toInt()),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }

            // Padding comes before clip and background, so the colored pill starts 15.dp inside
            // its 0.3 slot and the gap stays uncolored; putting padding after background would
            // color the gap too.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f)
                    .height(34.dp)
                    .padding(start = 15.dp)
                    .clip(vexkShapes.medium)
                    .background(
                        color = if (marketItem.f08 != "1" && marketItem.f08 != "1.0")
                            MaterialTheme.colorScheme.onSecondaryContainer
                        else
                            MaterialTheme.colorScheme.secondaryContainer
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The "1" or "1.0" test is the same as in the background above, so the "+" prefix
                // and the secondaryContainer color always appear together; for example f08 "1.0"
                // and f06 "2.5" give "+2.5%", and f08 "0" gives "2.5%".
                VexkText(
                    type = VexkTextType.buttonContentWhite,
                    text = if (marketItem.f08 != "1" && marketItem.f08 != "1.0")
                        marketItem.f06 + "%"
                    else
                        "+" + marketItem.f06 + "%",
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Pair row for a FavoriteMarketModel; the number of decimals comes from an optional
 * DefaultInfoModel rather than from the item itself.
 */
@Composable
fun FavoriteMarketListItem(
    modifier: Modifier = Modifier,
    baseInfoModel: DefaultInfoModel?,
    marketItem: FavoriteMarketModel,
    onClick: () -> Unit = {}
) {
    // If baseInfoModel is null, the row falls back to 2 decimals; a non-null f08 that is not an
    // integer string makes toInt throw.
    val decimalPointPrice = baseInfoModel?.f08?.toInt() ?: 2

    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = vexkShapes.small
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 코인명, coin icon
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.4f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The f01 text is split inline at each use, with the same missing-"/" behavior as
                // in HomeMarketListItem, and the icon keeps CoinIcon's default size.
                CoinIcon(coinName = marketItem.f01.substringBefore("/"))
                VexkText(
                    modifier = Modifier.padding(start = 6.dp),
                    type = VexkTextType.labelMediumWhite,
                    text = marketItem.f01.substringBefore("/").uppercase(),
                    textAlign = TextAlign.Start
                )
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = " /" + marketItem.f01.substringAfter("/").uppercase(),
                    textAlign = TextAlign.Start
                )
            }
            // right items
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // item 2-1
                ConverterM.addDecimalComma(marketItem.f04, decimalPointPrice)?.let {
                    // This text is composed only when addDecimalComma returns non-null, so a null
                    // result leaves the middle column empty.
                    VexkText(
                        type = VexkTextType.labelMediumWhite,
                        text = it,
                        color = when(marketItem.f05) {
                            "0" -> MaterialTheme.colorScheme.onPrimary
                            "1" -> MaterialTheme.colorScheme.secondaryContainer
                            else -> MaterialTheme.colorScheme.onSecondaryContainer
                        },
                        textAlign = TextAlign.End
                    )
                }
            }

            // Unlike the other pair rows, only the exact string "1" selects secondaryContainer
            // here, so f08 "1.0" gets the other color and no "+".
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f)
                    .height(34.dp)
                    .padding(start = 15.dp)
                    .clip(vexkShapes.medium)
                    .background(
                        color = if (marketItem.f08 == "1")
                            MaterialTheme.colorScheme.secondaryContainer
                        else
                            MaterialTheme.colorScheme.onSecondaryContainer
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The "+" prefix follows the same f08 == "1" test as the pill background, so the
                // sign and the color stay paired.
                VexkText(
                    type = VexkTextType.buttonContentWhite,
                    text = if (marketItem.f08 == "1")
                        "+" + marketItem.f06 + "%"
                    else
                        marketItem.f06 + "%",
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * 마켓 리스트 아이템
 * 코인페어, 거래량(선물 마켓은 선물 표기), 가격, 변화율
 */
@Composable
fun MarketsListItem(
    modifier: Modifier = Modifier,
    localization: Localization,
    marketItem: MarketModel,
    forFuturesItem: Boolean = false,
    onClick: () -> Unit = {}
) {
    // This is read before composition, so an f11 that is not an integer string throws before any
    // part of the row is drawn.
    val decimalPointPrice = marketItem.f11.toInt()
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        shape = vexkShapes.small
    ) {
        // main contents
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // left items
            Row(
                modifier = Modifier.weight(0.4f),
                verticalAlignment = Alignment.Top
            ) {
                // The left block stacks the pair name over a second line, and Alignment.Bottom
                // keeps the smaller quote text on the same baseline area as the base name.
                Column(horizontalAlignment = Alignment.Start) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        // item 1-1
                        VexkText(
                            type = VexkTextType.labelMediumWhite,
                            text = marketItem.f01.substringBefore("/"),
                            textAlign = TextAlign.Start
                        )
                        // Futures rows drop the " /QUOTE" suffix and show the localized
                        // V_FU_01_N012 text on the second line instead of volume.
                        if (!forFuturesItem) {
                            // item 1-1
                            VexkText(
                                type = VexkTextType.labelSmallGrey,
                                text = " /" + marketItem.f01.substringAfter("/").uppercase(),
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                    if (forFuturesItem) {
                        // item 1-3
                        VexkText(
                            type = VexkTextType.labelSmallGrey,
                            text = V_FU_01_N012(localization),
                            textAlign = TextAlign.Start
                        )
                    } else {
                        // item 1-2
                        VexkText(
                            type = VexkTextType.labelSmallGrey,
                            text = "Vol " + ConverterM.appendKMB(marketItem.f10.toDouble()),
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
            // right items
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // item 2-1
                ConverterM.addDecimalComma2(marketItem.f04, decimalPointPrice)?.let {
                    // This text uses addDecimalComma2 with f11's decimals and is skipped when the
                    // result is null.
                    VexkText(
                        type = VexkTextType.labelMediumWhite,
                        text = it,
                        color = when(marketItem.f05) {
                            "0" -> MaterialTheme.colorScheme.onPrimary
                            "1" -> MaterialTheme.colorScheme.secondaryContainer
                            else -> MaterialTheme.colorScheme.onSecondaryContainer
                        },
                        textAlign = TextAlign.End
                    )
                }
            }

            // The extra 2.dp end padding keeps this row's pill off the row's right edge, since
            // this TextButton fills the full width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f)
                    .height(34.dp)
                    .padding(start = 15.dp, end = 2.dp)
                    .clip(vexkShapes.medium)
                    .background(
                        color = if (marketItem.f08 != "1" && marketItem.f08 != "1.0")
                            MaterialTheme.colorScheme.onSecondaryContainer
                        else
                            MaterialTheme.colorScheme.secondaryContainer
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The sign rule matches HomeMarketListItem: "1" or "1.0" adds "+", and any other
                // f08 shows f06 as it is.
                VexkText(
                    type = VexkTextType.buttonContentWhite,
                    text = if (marketItem.f08 != "1" && marketItem.f08 != "1.0")
                        marketItem.f06 + "%"
                    else
                        "+" + marketItem.f06 + "%",
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Search row for a DefaultInfoModel that shows an icon, the base name and one suffix chosen by
 * forMarketList and f13.
 */
@Composable
fun MarketSearchListItem(
    modifier: Modifier = Modifier,
    marketItem: DefaultInfoModel,
    forMarketList: Boolean = true,
    onClick: () -> Unit = {}
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = vexkShapes.small
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // The icon name is f04 lowercased, while the label comes from f02, so the icon and
                // the text can come from different fields.
                val iconName = marketItem.f04.lowercase()
                CoinIcon(coinName = iconName)
                VexkText(
                    modifier = Modifier.padding(start = 10.dp),
                    type = VexkTextType.labelMediumWhite,
                    text = marketItem.f02.substringBefore("/"),
                    textAlign = TextAlign.Start
                )
                // When forMarketList is false, f13 is never read and the suffix is f05 as given,
                // without uppercasing.
                if (forMarketList) {
                    val isFutures = marketItem.f13.lowercase()

                    // The check is case-insensitive, so "F" and "f" both show the V_FU_01_N012
                    // label, which uses the shared Vocabulary.localization instead of a passed-in
                    // Localization.
                    if (isFutures == "f") {
                        VexkText(
                            type = VexkTextType.labelSmallGrey,
                            text = " " + V_FU_01_N012(Vocabulary.localization),
                            textAlign = TextAlign.Start
                        )
                    } else {
                        VexkText(
                            type = VexkTextType.labelSmallGrey,
                            text = " /" + marketItem.f02.substringAfter("/").uppercase(),
                            textAlign = TextAlign.Start
                        )
                    }
                } else {
                    // In the preview, sampleItem4 has f02 "KON/USDT" and f05 "KON", so this row
                    // reads "KON / KON".
                    VexkText(
                        type = VexkTextType.labelSmallGrey,
                        text = " / " + marketItem.f05,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}

/**
 * Row for a SpotDetailBalance in which f01 is used as both the icon name and the main label,
 * followed by f02 in light grey.
 */
@Composable
fun SearchListItemByTransaction(
    modifier: Modifier = Modifier,
    marketItem: SpotDetailBalance,
    onClick: () -> Unit = { }
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = vexkShapes.small
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // Unlike MarketSearchListItem, f01 is passed to CoinIcon without lowercasing, so
                // the icon lookup sees the raw case.
                CoinIcon(coinName = marketItem.f01)
                VexkText(
                    modifier = Modifier.padding(start = 10.dp),
                    type = VexkTextType.labelMediumWhite,
                    text = marketItem.f01,
                    textAlign = TextAlign.Start
                )
                // The two leading spaces are literal text, which separates f02 from f01 without
                // any padding modifier.
                VexkText(
                    type = VexkTextType.labelMediumLightGrey,
                    text = "  "+ marketItem.f02,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Renders two HomeMarketListItem rows, one MarketsListItem row and two MarketSearchListItem rows
 * inside VexkTheme and VexkBackground, with 8.dp spacers between them.
 */
@Preview
@Composable
fun HomeMarketListItemPreview() {
    // MarketModel is built from positional arguments, so their order must follow the constructor's
    // parameter order.
    val sampleItem = MarketModel(
        "KON",
        "BTC/USDT",
        "USDT",
        "308.12",
        "1.12",
        "",
        "1",
        "10000",
        "412345678.0",
        "308.12",
        "1923.21",
        "2"
    )
    // This sample matches sampleItem except for the fifth and seventh arguments, so the two rows
    // differ only through the fields those arguments set.
    val sampleItem2 = MarketModel(
        "KON",
        "BTC/USDT",
        "USDT",
        "308.12",
        "-1.12",
        "",
        "0",
        "10000",
        "412345678.0",
        "308.12",
        "1923.21",
        "2"
    )
    val sampleItem3 = DefaultInfoModel(
         f01 = "2",
         f02 = "ETH/USDT",
         f03 = "ETH/USDT",
         f04 = "ETH",
         f05 = "ETH",
         f06 = "ETH",
         f07 = "USDT",
         f08 = "2",
         f09 = "4",
    )
    // Its f09 is "0" where sampleItem3 has "4", and f08 is "4" where sampleItem3 has "2".
    val sampleItem4 = DefaultInfoModel(
        f01 = "2",
        f02 = "KON/USDT",
        f03 = "KON/USDT",
        f04 = "KON",
        f05 = "KON",
        f06 = "KON",
        f07 = "USDT",
        f08 = "4",
        f09 = "0",
    )
    VexkTheme {
        VexkBackground {
            Column(modifier = Modifier.padding(8.dp)) {
                HomeMarketListItem(marketItem = sampleItem)
                Spacer(modifier = Modifier.height(8.dp))
                HomeMarketListItem(marketItem = sampleItem2)
                Spacer(modifier = Modifier.height(8.dp))
                // This call uses the default forFuturesItem = false, so the preview shows the spot
                // layout with the "Vol " line.
                MarketsListItem(localization = Vocabulary.localization, marketItem = sampleItem)
                Spacer(modifier = Modifier.height(8.dp))
                MarketSearchListItem(marketItem = sampleItem3)
                Spacer(modifier = Modifier.height(8.dp))
                // Passing forMarketList = false shows the f05 suffix branch of
                // MarketSearchListItem.
                MarketSearchListItem(marketItem = sampleItem4, forMarketList = false)
            }
        }
    }
}
