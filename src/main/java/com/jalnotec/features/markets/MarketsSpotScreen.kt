/*
 * Renders the spot markets tab: a three-entry quote currency tab row, a header of sort buttons for
 * the name, volume, price and change rate columns, and a market list picked by the selected tab
 * index. The tab index, the checked flags and the sort direction enums all live in
 * rememberSaveable holders inside this composable. Each header button gets its onCheckedChange
 * callback from a builder. The builder receives the button's Boolean holder, its enum holder
 * (except for volume), viewModel and the current tab index. A tab click recomposes the screen, so
 * the header callbacks are rebuilt with the new index and the when block at the bottom swaps the
 * list. Border and tint colours are read from the same holders, so any write to them shows on the
 * next recomposition.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.R
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N023
import com.jalnotec.core.localization.V_MY_03_N013
import com.jalnotec.core.localization.V_MY_03_N035
import com.jalnotec.core.localization.home_list_change_rate
import com.jalnotec.core.ui.VexkTab
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.vexkShapes

/**
 * This composable builds the spot markets tab. It shows a quote-currency tab row, a sortable
 * column header and the market list for the chosen currency. Each header button advances its own
 * sort state and has viewModel re-sort the list of the selected tab.
 */
@Composable
fun MarketsSpotScreen(navController: NavController, viewModel: MarketsViewModel, localization: Localization) {

    // Stacks the tab row, the header row and the market list from top to bottom, with 11 dp of
    // start padding and 19 dp of end padding.
    Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 11.dp, top = 10.dp, end = 19.dp),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start) {

        // Order matters here: each label's index is the selectedTab value that the when block at
        // the bottom maps to a list, so 0 is USDT, 1 is KON and 2 is VND. Reordering or inserting
        // labels without changing that when block would show the wrong list under a tab.
        val homeListsTabItems = listOf("USDT", "KON", "VND(1K)")
        // Saved state, so the selected tab and the four Boolean toggles below are restored when
        // the activity is recreated, together with the enum states further down, and after
        // recreation the two stay consistent.
        val (selectedTab, setSelectedTab) = rememberSaveable { mutableStateOf(value = 0) }
        // Label of the selected tab, written by the tab callback from
        // homeListsTabItems[selection]. For index 2 it holds the text "VND(1K)", not a market
        // code. Its default of "USDT" matches the default index 0.
        var selectedTabMarket by rememberSaveable { mutableStateOf("USDT") }

        // Checked flags for the four header toggle buttons. Each is passed as checked and into its
        // button's callback builder, and only the volume flag also drives an icon tint.
        val toggleStateName = rememberSaveable { mutableStateOf(value = false) }
        val toggleStateVolume = rememberSaveable { mutableStateOf(value = false) }
        val toggleStatePrice = rememberSaveable { mutableStateOf(value = false) }
        val toggleStateRate = rememberSaveable { mutableStateOf(value = false) }

        // Sort direction for the name column, starting at NONE. While it is NONE the button border
        // uses the primary colour, and any other value switches the border to onPrimary. The
        // explicit key names the saved entry instead of using the key generated from the call
        // site.
        val toggleNameEnum = rememberSaveable(key = "marketToggleName") {
            mutableStateOf(MarketsArrangeToggleState.NONE)
        }
        // Price sort direction, read and passed on the same way as the name state. Volume has no
        // such enum, so its button reflects only its Boolean flag.
        val togglePriceEnum = rememberSaveable(key = "marketTogglePrice") {
            mutableStateOf(MarketsArrangeToggleState.NONE)
        }
        // Change-rate sort direction, handled like the price state and saved under its own key.
        val toggleRateEnum = rememberSaveable(key = "marketToggleRate") {
            mutableStateOf(MarketsArrangeToggleState.NONE)
        }

        // One callback updates both the index and the label. Setting the index triggers
        // recomposition, which rebuilds every header callback with the new tab and selects a
        // different list below.
        VexkTab(selectedTab = selectedTab, items = homeListsTabItems,
                tabWidth = 100.dp, tabHeight = 33.dp, fontSize = 15.dp,
                onClickTabClosure = { selection ->
                    setSelectedTab(selection)
                    selectedTabMarket = homeListsTabItems[selection]
                })
        // Header row whose three inner groups have weights 0.4, 0.3 and 0.3. The name/volume group
        // therefore gets 40% of the width left after the 10 dp side paddings, and price and rate
        // get 30% each.
        Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 8.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Name and volume share one left-aligned group, with each label followed by its own 19
            // dp toggle button.
            Row(modifier = Modifier.weight(weight = 0.4f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // Label before the name sort button, drawn in the same grey small body style as
                // every other header label.
                VexkText(modifier = Modifier,
                         vexkTextType = VexkTextType.bodySmallGrey,
                         content = V_MY_03_N013(localization), textAlign = TextAlign.Start)
                // Name button: the border is primary while toggleNameEnum is NONE and onPrimary
                // otherwise. The icon tint is secondary for NONE or DOWN and onPrimary for any
                // other direction. Its onCheckedChange is whatever MarketsSpotNameToggle returns
                // when called during composition, using the value of selectedTab at that moment.
                Surface(modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                        shape = vexkShapes.small,
                        color = Color.Transparent,
                        border = BorderStroke(1.dp,
                                              color = if (toggleNameEnum.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.primary
                                                      else MaterialTheme.colorScheme.onPrimary),
                        content = {
                            IconToggleButton(checked = toggleStateName.value,
                                             onCheckedChange = MarketsSpotNameToggle(toggleStateName, toggleNameEnum, viewModel, selectedTab),
                                             modifier = Modifier.size(19.dp),
                                             enabled = true,
                                             content = {
                                                 Icon(painter = painterResource(R.drawable.icon_sort_down_white),
                                                      contentDescription = "sort down white back",
                                                      modifier = Modifier
                                                              .size(11.dp)
                                                              .padding(2.dp),
                                                      tint = if (toggleNameEnum.value == MarketsArrangeToggleState.NONE || toggleNameEnum.value == MarketsArrangeToggleState.DOWN) MaterialTheme.colorScheme.secondary
                                                             else MaterialTheme.colorScheme.onPrimary)
                                             })
                        })
                // The slash is prefixed here, so the group reads as the first label, the name
                // button, then "/" and the second label.
                VexkText(modifier = Modifier,
                         vexkTextType = VexkTextType.bodySmallGrey,
                         content = "/${V_MY_03_N035(localization)}", textAlign = TextAlign.Start)
                // Unlike the other three buttons, the volume border is always white and there is
                // no enum state. The tint is secondary while toggleStateVolume is false and
                // onPrimary once it is true. MarketsSpotVolumeToggle receives only the flag,
                // viewModel and the tab index.
                Surface(modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                        shape = vexkShapes.small,
                        color = Color.Transparent,
                        border = BorderStroke(1.dp, Color.White),
                        content = {
                            IconToggleButton(checked = toggleStateVolume.value,
                                             onCheckedChange = MarketsSpotVolumeToggle(toggleStateVolume, viewModel, selectedTab),
                                             modifier = Modifier.size(19.dp),
                                             enabled = true,
                                             content = {
                                                 Icon(painter = painterResource(R.drawable.icon_sort_down_white),
                                                      contentDescription = "sort down white back",
                                                      modifier = Modifier
                                                              .size(11.dp)
                                                              .padding(2.dp),
                                                      tint = if (!toggleStateVolume.value) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onPrimary)
                                             })
                        })
            }
            // The price group is right-aligned within its 30% share, so its label and button sit
            // against the rate column.
            Row(modifier = Modifier.weight(weight = 0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically) {
                VexkText(modifier = Modifier,
                         vexkTextType = VexkTextType.bodySmallGrey,
                         content = V_HM_01_N023(localization), textAlign = TextAlign.End)
                // Follows the same border rule as the name button, primary only while
                // togglePriceEnum is NONE. The icon uses the sort-up drawable and is tinted
                // secondary for DOWN or NONE and onPrimary otherwise. PriceOrderToggle is
                // evaluated at composition time with the current selectedTab, like the other
                // builders.
                Surface(modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                        shape = vexkShapes.small,
                        color = Color.Transparent,
                        border = BorderStroke(1.dp,
                                              color = if (togglePriceEnum.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary),
                        content = {
                            IconToggleButton(checked = toggleStatePrice.value,
                                             onCheckedChange = PriceOrderToggle(toggleStatePrice, togglePriceEnum, viewModel, selectedTab),
                                             modifier = Modifier.size(19.dp),
                                             enabled = true,
                                             content = {
                                                 Icon(painter = painterResource(R.drawable.icon_sort_up_white),
                                                      contentDescription = "sort up white back",
                                                      modifier = Modifier
                                                              .size(11.dp)
                                                              .padding(2.dp),
                                                      tint = if (togglePriceEnum.value == MarketsArrangeToggleState.DOWN || togglePriceEnum.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onPrimary)
                                             })
                        })
            }
            // The change-rate header follows the same sequence as the price header: flip the flag,
            // advance the enum, then re-sort the selected tab's list.
            Row(modifier = Modifier.weight(weight = 0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically) {
                VexkText(modifier = Modifier, vexkTextType = VexkTextType.bodySmallGrey,
                         content = home_list_change_rate(
                                 localization), textAlign = TextAlign.End)
                // Mirrors the price button. The border is primary only while toggleRateEnum is
                // NONE, and the icon tint is secondary for DOWN or NONE. RateOrderToggle is built
                // from the flag, the enum, viewModel and the current tab.
                Surface(modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp), shape = vexkShapes.small, color = Color.Transparent,
                        border = BorderStroke(1.dp,
                                              color = if (toggleRateEnum.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary),
                        content = {
                            IconToggleButton(checked = toggleStateRate.value,
                                             onCheckedChange = RateOrderToggle(toggleStateRate, toggleRateEnum, viewModel, selectedTab), modifier = Modifier.size(19.dp), enabled = true,
                                             content = {
                                                 Icon(painter = painterResource(R.drawable.icon_sort_up_white),
                                                      contentDescription = "sort down white back",
                                                      modifier = Modifier
                                                              .size(11.dp)
                                                              .padding(2.dp),
                                                      tint = if (toggleRateEnum.value == MarketsArrangeToggleState.DOWN || toggleRateEnum.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onPrimary)
                                             })
                        })
            }
        }
        // Market list for the quote currency of the selected tab
        when (selectedTab) {
            // Index 1 shows the KON list and passes MarketBase.KON.code as marketCode. Every
            // branch shares the same modifier, navController, localization and viewModel.
            1 -> MarketListByKON(modifier = Modifier.fillMaxWidth(), navController = navController,
                                 localization = localization, marketCode = MarketBase.KON.code,
                                 viewModel = viewModel)
            // Index 2 shows the VND list with MarketBase.VND.code, although the tab label for this
            // index reads "VND(1K)". The else branch catches index 0 and any other value, so an
            // unexpected index falls back to the USDT list.
            2 -> MarketListByVND(modifier = Modifier.fillMaxWidth(), navController = navController,
                                 localization = localization, marketCode = MarketBase.VND.code,
                                 viewModel = viewModel)
            else -> MarketListByUSDT(modifier = Modifier.fillMaxWidth(),
                                     navController = navController, localization = localization,
                                     marketCode = MarketBase.USDT.code, viewModel = viewModel)
        }
    }
}
