/*
 * Draws a two-tab header (open orders and funds) beside a history button, then the content for the
 * selected tab below it. The caller owns the selection: it passes tabIndex in and learns of taps
 * through onChangedTabIndex, so this panel only highlights and switches what it is told. The
 * open-orders list reports its count through a callback into local state, and that state feeds the
 * badge on the first tab. Each tab's trailing element writes a width into a per-tab list, and the
 * indicator reads that list to size itself under the selected tab.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_SP_09_N002
import com.jalnotec.core.localization.V_SP_09_N005
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.TextTabItem
import com.jalnotec.core.ui.vexkTabIndicatorOffset

// Tab row for open orders and funds with a history button, followed by the selected tab's content.
@Composable
fun OpenOrdersNFundPanel(
    navController: NavController,
    viewModel: TradeViewModel,
    localization: Localization,
    isLogin: Boolean,
    tabIndex: Int = 0,
    onChangedTabIndex: (Int) -> Unit,
    onClickHistory: () -> Unit = {},
    openTypeSelectedFundItemDrawer: () -> Unit = {}
) {
    // The order of these two entries fixes the index mapping used everywhere below: 0 is open
    // orders and 1 is funds. The index checks inside the tab label and the branches of the when
    // block at the bottom both rely on it.
    val tabItems = listOf(
        TextTabItem(V_SP_09_N002(localization), {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),
                contentAlignment = Alignment.Center,
                content = {
                    Text(text = "SubTab Panel", color = Color.White)
                }
            )
        }
        ),
        TextTabItem(V_SP_09_N005(localization), {})
    )

    // Track the number of open orders using state
    var openOrdersCount by remember { mutableStateOf(0) }

    // Density is read here in composable scope because the onGloballyPositioned callbacks below
    // are not composable, and they need it to turn pixel positions into Dp.
    val density = LocalDensity.current

    // Holds one indicator width per tab. It is a snapshot state list, so a write from a layout
    // callback recomposes the indicator. It is remembered without keys, so its size is set once
    // from tabItems.size.
    val tabWith = remember {
        mutableStateListOf<Dp>().apply {
            // Each slot starts at 0.dp, so tabWith[tabIndex] can be read by the indicator before
            // any layout callback has filled it in.
            repeat(tabItems.size) { add(0.dp) }
        }
    }

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tab row takes 0.8 of the row's width and the history column takes 0.2. The
                // indicator indexes both tabPositions and tabWith with tabIndex, so tabIndex is
                // expected to be 0 or 1. The divider lambda is empty, so no line is drawn under
                // the tabs.
                TabRow(
                    selectedTabIndex = tabIndex,
                    modifier = Modifier.weight(0.8f),
                    containerColor = Color.Transparent,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier.vexkTabIndicatorOffset(tabPositions[tabIndex], tabWith[tabIndex]),
                            height = 3.dp,
                            color = MaterialTheme.colorScheme.tertiaryContainer
                        )
                    },
                    divider = {
                    },
                    tabs = {
                        tabItems.forEachIndexed { index, tabItem ->
                            Tab(
                                selected = tabIndex == index,
                                onClick = { onChangedTabIndex(index) },
                                text = {
                                    Row(
                                        modifier = Modifier,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A single line with ellipsis keeps a long localized label
                                        // from pushing the badge or icon out of the tab.
                                        Text(
                                           text = tabItem.text,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                        // The badge shows when there is at least one open order,
                                        // or when this tab is selected. With zero orders and the
                                        // funds tab selected it is hidden, so tabWith[0] keeps its
                                        // last written value. The border uses onPrimary only while
                                        // the tab is selected; otherwise it is Color.Unspecified.
                                        if (index == 0) {
                                            // Use the openOrdersCount variable that's properly updated
                                            if ((openOrdersCount > 0) or (tabIndex == index)) Box(
                                                modifier = Modifier
                                                    .padding(start = 4.dp)
                                                    .background(
                                                        MaterialTheme.colorScheme.secondaryContainer,
                                                        shape = RoundedCornerShape(6.dp)
                                                    )
                                                    .border(
                                                        1.dp,
                                                        if (tabIndex == index) MaterialTheme.colorScheme.onPrimary else Color.Unspecified,
                                                        RoundedCornerShape(6.dp)
                                                    )
                                                    .onGloballyPositioned {
                                                        // positionInRoot().x is the badge's left edge in
                                                        // root pixels, and half of it becomes the indicator
                                                        // width for this tab. For example, x = 200px halves
                                                        // to 100px, which converts to 50.dp at density 2.
                                                        // This runs on every layout pass of the badge.
                                                        val halfWidth = it.positionInRoot().x / 2
                                                        with(density) {
                                                            // Writing into the state list recomposes the
                                                            // indicator with the new width.
                                                            tabWith[index] = halfWidth.toDp()
                                                        }
                                                    },
                                            ) {
                                                // Shows the raw count from openOrdersCount, so a
                                                // selected tab with no orders displays 0. It uses
                                                // the same background colour and shape as the
                                                // surrounding box.
                                                Text(
                                                    text = "$openOrdersCount",
                                                    color = MaterialTheme.colorScheme.onSurface,
                                                    fontWeight = FontWeight.Bold,
                                                    modifier = Modifier
                                                        .background(
                                                            color = MaterialTheme.colorScheme.secondaryContainer,
                                                            shape = RoundedCornerShape(6.dp)
                                                        )
                                                        .padding(horizontal = 5.dp, vertical = 1.dp)
                                                )
                                            }
                                        }
                                        // Does the same half-position measurement for the funds
                                        // tab. This icon box has no condition, so tabWith[1] is
                                        // updated whenever this tab is laid out.
                                        if (index == 1) Box(
                                            modifier = Modifier.onGloballyPositioned {
                                                val halfWidth = it.positionInRoot().x / 2
                                                with(density) {
                                                    tabWith[index] = halfWidth.toDp()
                                                }
                                            },
                                        ) {
                                            // The tint is fixed white, so unlike the label text it
                                            // does not change with selection.
                                            Image(
                                                imageVector = Icons.Default.AccountBalanceWallet,
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .size(18.dp)
                                                    .clip(CircleShape),
                                                colorFilter = ColorFilter.tint(Color.White)
                                            )
                                        }
                                    }
                                },
                                selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                                unselectedContentColor = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                )

                // The narrow column that holds the history button, aligned to its start edge.
                Column(
                    modifier = Modifier.weight(0.2f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // History needs a logged-in user: when isLogin is true the tap goes to
                    // onClickHistory, otherwise to the login screen.
                    IconButton(
                        onClick = {
                            if (isLogin) {
                                // onClickHistory defaults to an empty lambda, so callers that do
                                // not pass it get no action here.
                                onClickHistory()
                            } else {
                                // Goes to the login destination through the shared NavController
                                // instead of showing history.
                                navController.navigate(Destination.LOGIN.route)
                            }
                        },
                        modifier = Modifier,
                        content = {
                            Image(
                                imageVector = Icons.Default.History,
                                contentDescription = null,
                                modifier = Modifier.size(30.dp),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                            )
                        }
                    )
                }
            }

            // The body follows the same tabIndex that drives the header.
            when (tabIndex) {
                // OpenOrdersListView receives a callback that stores its count in openOrdersCount,
                // which recomposes the badge on the first tab.
                0 -> {
                    // Pass a callback to update the openOrdersCount state
                    OpenOrdersListView(viewModel, localization, isLogin) { count ->
                        openOrdersCount = count
                    }
                }
                // The funds view receives the drawer-opening callback unchanged.
                1 -> {
                    // openTypeSelectedFundItemDrawer defaults to an empty lambda, so if the caller
                    // does not pass one, invoking it from FundSpotView does nothing.
                    FundSpotView(viewModel, localization, isLogin, openTypeSelectedFundItemDrawer)
                }
                else -> {
                    // no-op
                }
            }
        }
}
