/*
 * Builds a preview of the spot markets header: a three-tab quote currency selector above a row of
 * column labels, each followed by a small outlined sort toggle. ForPreviewMarketsSpotScreen keeps
 * all tab and sort state locally and reads it while drawing. Each bordered toggle takes its
 * outline color and arrow icon from the matching sort value. ForPreviewMarketTabRowPreview renders
 * that header inside VexkTheme. The private wrappers at the end turn plain values into the state
 * holders that the shared sort icon composables take.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.V_HM_01_N023
import com.jalnotec.core.localization.V_MY_03_N013
import com.jalnotec.core.localization.V_MY_03_N035
import com.jalnotec.core.localization.home_list_change_rate
import com.jalnotec.core.ui.VexkTab
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.theme.vexkShapes

// Spot markets header: quote currency tabs and sort toggles for name, volume, price and change rate.
@Composable
fun ForPreviewMarketsSpotScreen() {
    // Read once per composition and passed to each label function, so all four header labels come
    // from the same localization.
    val localization = Vocabulary.localization
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 11.dp, end = 19.dp, top = 10.dp),
    ) {
        // Tab labels in display order; a tab's position in this list is the value selectedTabIndex
        // stores.
        val tabRowItems = listOf(
            "USDT", "KON", "VND"
        )
        // Index and value start as 0 and "USDT" so they agree with the first entry of tabRowItems;
        // the tab callback then updates both together.
        var selectedTabIndex by remember { mutableStateOf(0) }
        var selectedTabItemValue by remember { mutableStateOf("USDT") }
        // Plain remember: these four flags and the tab selection go back to their defaults on a
        // configuration change, unlike the saveable sort states below.
        var toggleNameOrder by remember { mutableStateOf(false) }
        var toggleVolumeOrder by remember { mutableStateOf(false) }
        var togglePriceOrder by remember { mutableStateOf(false) }
        var toggleRateOrder by remember { mutableStateOf(false) }
        // rememberSaveable keeps each sort state in saved instance state under its explicit key,
        // so it outlives recreation; the three keys must stay distinct so each state has its own
        // entry.
        var toggleNameState by rememberSaveable(key = "marketToggleName") {
            mutableStateOf(MarketsArrangeToggleState.NONE)
        }
        var togglePriceState by rememberSaveable(key = "marketTogglePrice") {
            mutableStateOf(MarketsArrangeToggleState.NONE)
        }
        var toggleRateState by rememberSaveable(key = "marketToggleRate") {
            mutableStateOf(MarketsArrangeToggleState.NONE)
        }

        // Selecting a tab passes its index and the lambda looks it up in tabRowItems, so index 1
        // sets selectedTabItemValue to "KON".
        VexkTab(
            tabItems = tabRowItems,
            selectedTabIndex = selectedTabIndex,
            onTabItemValueChange = { index ->
                selectedTabIndex = index
                selectedTabItemValue = tabRowItems[index]
            },
            tabWidth = 80.dp,
            tabHeight = 33.dp,
            cornerSize = 15.dp,
        )
        // Weights 0.4, 0.3 and 0.3 split the width left after padding; with 300dp left, the name
        // group gets 120dp and the price and rate groups get 90dp each.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 8.dp),
        ) {
            // Name and volume labels with their toggles, aligned to the start; the price and rate
            // groups align to the end, so their toggles sit at the right edge of their share.
            Row(
                modifier = Modifier.weight(0.4f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    modifier = Modifier,
                    text = V_MY_03_N013(localization),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.Start,
                )
                // Padding applied after size leaves 15dp for content inside the 19dp slot; the
                // outline is primary while the name sort is NONE and onPrimary for any other
                // state.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        1.dp,
                        if (toggleNameState == MarketsArrangeToggleState.NONE) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onPrimary
                        },
                    ),
                ) {
                    // checked comes from toggleNameOrder, but the drawn arrow comes from
                    // toggleNameState, so the two values are read separately.
                    IconToggleButton(
                        checked = toggleNameOrder,
                        onCheckedChange = { },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                    ) {
                        // Reads the same toggleNameState that picks the outline color above, so
                        // the arrow and the border change together.
                        ArrangeToggleNameIcon(arrangeToggleNameState = toggleNameState)
                    }
                }
                // The slash is prepended here, so the volume label reads as a continuation of the
                // name label.
                VexkText(
                    modifier = Modifier,
                    text = "/" + V_MY_03_N035(localization),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.Start,
                )
                // Unlike the other three toggles, this outline is always white and does not depend
                // on any sort state.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        1.dp,
                        Color.White,
                    ),
                ) {
                    IconToggleButton(
                        checked = toggleVolumeOrder,
                        onCheckedChange = { },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                    ) {
                        // The arrow follows the boolean toggleVolumeOrder, because volume has no
                        // MarketsArrangeToggleState of its own.
                        VolumeOrderIcon(toggleVolumeOrder)
                    }
                }
            }
            Row(
                modifier = Modifier.weight(0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    modifier = Modifier,
                    text = V_HM_01_N023(localization),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.End,
                )
                // Same outline rule as the name toggle, driven by togglePriceState.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        1.dp,
                        if (togglePriceState == MarketsArrangeToggleState.NONE) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onPrimary
                        },
                    ),
                ) {
                    IconToggleButton(
                        checked = togglePriceOrder,
                        onCheckedChange = { },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                    ) {
                        // Arrow and border both read togglePriceState, so they stay in step.
                        ArrangePriceIcon(arrangePriceState = togglePriceState)
                    }
                }
            }
            Row(
                modifier = Modifier.weight(0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    modifier = Modifier,
                    text = home_list_change_rate(localization),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.End,
                )
                // Outline follows toggleRateState with the same NONE check as the name and price
                // toggles.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        1.dp,
                        if (toggleRateState == MarketsArrangeToggleState.NONE) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onPrimary
                        },
                    ),
                ) {
                    IconToggleButton(
                        checked = toggleRateOrder,
                        onCheckedChange = { },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                    ) {
                        // Arrow comes from the saveable toggleRateState, so it survives recreation
                        // while checked, taken from toggleRateOrder, does not.
                        ArrangeRateIcon(arrangeRateState = toggleRateState)
                    }
                }
            }
        }
    }
}

/**
 * Renders the header inside VexkTheme; the header sets no theme itself, so the MaterialTheme
 * colors it reads come from whatever wraps it.
 */
@Composable
fun ForPreviewMarketTabRowPreview() {
    VexkTheme {
        ForPreviewMarketsSpotScreen()
    }
}

// Sort arrows of the preview header, drawn from the given states as the list headers draw theirs.
@Composable
private fun ArrangeToggleNameIcon(arrangeToggleNameState: MarketsArrangeToggleState) = MarketsNameOrderIcon(mutableStateOf(arrangeToggleNameState))

/**
 * Each wrapper puts its argument in a new state holder on every call, so the icon shows only the
 * value passed in and keeps none of its own.
 */
@Composable
private fun VolumeOrderIcon(toggleVolumeOrder: Boolean) = MarketsVolumeOrderIcon(mutableStateOf(toggleVolumeOrder))

/**
 * Price arrow, built the same way from the given MarketsArrangeToggleState.
 */
@Composable
private fun ArrangePriceIcon(arrangePriceState: MarketsArrangeToggleState) = PriceOrderToggleIcon(mutableStateOf(arrangePriceState))

/**
 * Rate arrow, built the same way from the given MarketsArrangeToggleState.
 */
@Composable
private fun ArrangeRateIcon(arrangeRateState: MarketsArrangeToggleState) = RateOrderToggleIcon(mutableStateOf(arrangeRateState))
