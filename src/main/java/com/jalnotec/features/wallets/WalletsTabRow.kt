/*
 * Builds a three-tab wallet area: a tab row above a horizontal pager that shows the overview and
 * spot screens, while the third tab opens an external browser view instead of drawing a page. A
 * tab click scrolls the pager. A launched effect copies the pager's current page into a separate
 * int state, and the page content reads that copy to decide what to draw. The indicator width for
 * each tab is read from a state list that is handed to MarketTabRowItem together with the density.
 * Reaching the third page starts a view intent, scrolls the pager back to page zero and resets the
 * copied page, so the user lands on the first tab again.
 */
package com.jalnotec.features.wallets

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N048
import com.jalnotec.core.localization.V_MY_03_N022
import com.jalnotec.core.localization.home_defi
import com.jalnotec.core.ui.TextTabItem
import com.jalnotec.core.ui.vexkTabIndicatorOffset
import com.jalnotec.features.markets.MarketTabRowItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun WalletsTabRow(
    navController: NavController,
    viewModel: WalletViewModel,
    currentContext: Context,
    localization: Localization
) {

    // Order matters: the page content checks index 2 by number, so adding or reordering tabs
    // changes which tab opens the browser.
    val walletsTabItems = listOf<TextTabItem>(
        TextTabItem(
            title = V_MY_03_N022(localization)
        ) {
            WalletsOverviewScreen(
                navController = navController,
                viewModel = viewModel,
                localization = localization
            )
        },
        TextTabItem(title = V_HM_01_N048(localization)) {
            SpotScreen(
                navController = navController,
                viewModel = viewModel,
                localization = localization
            )
        },
        // The DeFi tab has no screen of its own; selecting it opens the browser
        TextTabItem(title = home_defi(localization)) {
        }
    )

    val density = LocalDensity.current

    // Holds one width per tab, each starting at 0.dp, so the indicator can index by the current
    // page before any tab is measured. It is remembered without a key, so its size is fixed at
    // first composition.
    val textTabWidths = remember {
        mutableStateListOf<Dp>().apply {
            repeat(walletsTabItems.size) {
                add(0.dp)
            }
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // The page count comes from the tab list size, which is three here.
    val pagerState = rememberPagerState { walletsTabItems.size }

    // Keeps a copy of the current page. The DeFi branch can reset it to 0 at once, without waiting
    // for the pager scroll to finish.
    val currentPage = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // The key is the pager page, so this reruns on each page change. For example, clicking tab
        // 2 scrolls the pager to 2, this sets the copy to 2, and the page content then takes the
        // DeFi branch.
        LaunchedEffect(key1 = pagerState.currentPage) {
            currentPage.intValue = pagerState.currentPage
        }

        TabRow(
            // selected tab
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier,
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.vexkTabIndicatorOffset(
                        currentTabPosition = tabPositions[pagerState.currentPage],
                        tabWidth = textTabWidths[pagerState.currentPage]
                    ),
                    height = 3.dp,
                    color = MaterialTheme.colorScheme.tertiaryContainer
                )
            },
            divider = {},
            tabs = {
                // looping through each tab and setting the title
                walletsTabItems.forEachIndexed { index, item ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                        unselectedContentColor = MaterialTheme.colorScheme.primary,
                        // on below line we are making on
                        // click to that selected tab.
                        onClick = {
                            tabClick(coroutineScope, pagerState, index)
                        },
                        text = {
                            MarketTabRowItem(pagerState, index, item, textTabWidths, density)
                        }
                    )
                }
            }
        )

        // Because user scrolling is disabled, pages change only through tab clicks. A
        // beyondViewportPageCount of 0 composes only the visible page.
        HorizontalPager(
            modifier = Modifier,
            state = pagerState,
            contentPadding = PaddingValues(0.dp),
            pageSize = PageSize.Fill,
            beyondViewportPageCount = 0,
            pageSpacing = 0.dp,
            userScrollEnabled = false,
            reverseLayout = false,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal),
            key = null,
            pageContent = {
                // on below line we are checking
                // the page and displaying the page.
                if (it == currentPage.intValue) {

                    // This check runs during composition, so the intent is started from the
                    // composition body. Setting the copy back to 0 afterwards makes the check
                    // false on the next recomposition, which stops the browser from being launched
                    // again.
                    if (currentPage.intValue == 2) {
                        val url = "https://defi.exchange.example/?user_id=${VexkApplication.userId}"

                        // The user id from VexkApplication goes into the query string of the
                        // address opened by this view intent.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                        currentContext.startActivity(intent)

                        // Scrolling back to page 0 is a suspend call, so it runs in the remembered
                        // coroutine scope instead of inline.
                        coroutineScope.launch {
                            handleDefiPage(pagerState)
                        }

                        currentPage.intValue = 0
                    } else {
                        // Draws the screen of the tab at the pager's current page, which is the
                        // overview or the spot screen.
                        walletsTabItems[pagerState.currentPage].screen()
                    }

                }
            }
        )
    }
}

// A tab click moves the pager to that tab's page.
private fun tabClick(coroutineScope: CoroutineScope, pagerState: PagerState, index: Int) {
    // scrollToPage jumps straight to the page without animation.
    coroutineScope.launch { pagerState.scrollToPage(index) }
}

// After the DeFi page has opened the browser, the pager goes back to the first tab.
private suspend fun handleDefiPage(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
