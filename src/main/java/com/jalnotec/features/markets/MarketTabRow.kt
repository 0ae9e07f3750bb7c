/*
 * Builds a tab row over a horizontal pager, with one localized tab label and one screen composable
 * per page. A single pager state drives both: tapping a tab animates the pager to that page, and
 * the tab row reads the pager's current page for selection, bold text and the indicator. Each
 * label writes its measured width into a state list that the indicator reads, so the indicator's
 * width follows the label's real width after layout. The login check made at first composition
 * picks the first tab's label and the flag passed to FavoritesScreen.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N048
import com.jalnotec.core.localization.V_MY_03_N032
import com.jalnotec.core.localization.home_favorite
import com.jalnotec.core.localization.home_popular
import com.jalnotec.core.ui.TextTabItem
import com.jalnotec.core.ui.vexkTabIndicatorOffset
import kotlinx.coroutines.launch

// Tab row of the market screens (favorites/popular, spot, futures) above a pager that shows
// the screen of the selected tab; swiping between pages is disabled.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketTabRow(
    navController: NavController,
    viewModel: MarketsViewModel,
    localization: Localization,
    initialPage: Int = 0,
) {
    // remember keeps the first checkLogin result, and nothing here writes isLogin again, so the
    // first tab's label and the flag stay as computed on first composition.
    val isLogin = remember { mutableStateOf(viewModel.checkLogin()) }
    // List order is the page index (0 favorites or popular, 1 spot, 2 futures); the pager's page
    // count and the tabWidths size both come from this list, so they stay equal.
    val marketsTabItems = listOf(
        TextTabItem(text = if (isLogin.value) home_favorite(localization) else home_popular(localization)) {
            FavoritesScreen(navController, localization, isLogin.value, viewModel)
        },
        TextTabItem(text = V_HM_01_N048(localization)) {
            MarketsSpotScreen(navController, viewModel, localization)
        },
        TextTabItem(text = V_MY_03_N032(localization)) {
            MarketsFuturesScreen(navController, viewModel, localization)
        }
    )
    val density = LocalDensity.current
    // Measured text width of each tab, used to size the indicator
    val tabWidths = remember { mutableStateListOf<Dp>().apply { repeat(marketsTabItems.size) { add(0.dp) } } }
    val scope = rememberCoroutineScope()
    // initialPage should be in 0..2, since currentPage indexes the tab positions and tabWidths
    // directly.
    val marketsPagerState = rememberPagerState(initialPage = initialPage, pageCount = { marketsTabItems.size })

    Column(modifier = Modifier.fillMaxWidth()) {
        // The indicator takes the position and measured width at currentPage, so both lists must
        // have an entry for every page.
        TabRow(
            selectedTabIndex = marketsPagerState.currentPage,
            containerColor = Color.Transparent,
            indicator = {
                TabRowDefaults.Indicator(
                    modifier = Modifier.vexkTabIndicatorOffset(
                        currentTabPosition = it[marketsPagerState.currentPage],
                        tabWidth = tabWidths[marketsPagerState.currentPage]
                    ),
                    height = 3.dp,
                    color = MaterialTheme.colorScheme.tertiaryContainer
                )
            },
            divider = {}
        ) {
            // Taps are the only way to change pages here; tapping tab 2 while on page 0 animates
            // through page 1 to page 2.
            marketsTabItems.forEachIndexed { index, item ->
                Tab(
                    selected = marketsPagerState.currentPage == index,
                    onClick = { scope.launch { marketsPagerState.animateScrollToPage(index) } },
                    text = {
                        Text(
                            item.text,
                            modifier = Modifier
                                .onGloballyPositioned {
                                    with(density) {
                                        // Converts pixels to dp with the screen density, e.g. 150
                                        // px at density 2.0 gives 75.dp; writing this state entry
                                        // recomposes the indicator.
                                        tabWidths[index] = it.size.width.toDp()
                                    }
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            fontWeight = when (marketsPagerState.currentPage) {
                                // Bold only when this tab's index equals currentPage; every other
                                // tab stays normal weight.
                                index -> FontWeight.Bold
                                else -> FontWeight.Normal
                            }
                        )
                    },
                    selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                    unselectedContentColor = MaterialTheme.colorScheme.primary
                )
            }
        }

        // With userScrollEnabled set to false, swipes don't move the pager, so only tab taps and
        // initialPage decide the page shown.
        HorizontalPager(
            state = marketsPagerState,
            contentPadding = PaddingValues(0.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 0.dp,
            flingBehavior = PagerDefaults.flingBehavior(state = marketsPagerState),
            userScrollEnabled = false
        ) { page ->
            // Content is chosen by the page index the pager passes to this lambda, not by
            // currentPage.
            marketsTabItems[page].screen.invoke()
        }
    }
}
