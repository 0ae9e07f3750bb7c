/*
 * Builds a drawer body where a row of five order-type tabs and a horizontal pager share one pager
 * state, whose current page is the only record of which tab is selected. A tab click launches an
 * animated scroll on a remembered coroutine scope. The tab row and its indicator read
 * pagerState.currentPage, so they follow the pager as it moves. Each page renders the screen of
 * the tab at the same list index, so tab order and page order must stay aligned.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_19_N015
import com.jalnotec.core.localization.V_MY_19_N017
import com.jalnotec.core.localization.V_MY_19_N018
import com.jalnotec.core.localization.trades_ordertype_trailingstop
import com.jalnotec.core.ui.TextTabItem
import com.jalnotec.vexk.R
import kotlinx.coroutines.launch

// Drawer content for trade type information:
// a tab row of trade order types and a horizontal pager that shows each tab's screen.
@Composable
internal fun TradeTypeInfoDrawerContent(
    localization: Localization,
    onClickClosed: () -> Unit = {}
) {

    // The list is rebuilt on every recomposition. Its order fixes each item's tab index and page
    // index, and its size sets the pager's page count, so adding an item adds both a tab and a
    // page. Four titles come from Localization functions and the last from an Android string
    // resource, read with stringResource during composition.
    val tradeTypeTabItems = listOf(
        TextTabItem(
            title = V_MY_19_N015(localization),
            screen = {}
        ),
        TextTabItem(
            title = V_MY_19_N017(localization),
            screen = {}
        ),
        TextTabItem(
            title = V_MY_19_N018(localization),
            screen = {}
        ),
        TextTabItem(
            title = trades_ordertype_trailingstop(localization),
            screen = {}
        ),
        TextTabItem(
            title = stringResource(id = R.string.trades_ordertype_oco),
            screen = {}
        )
    )

    // onClick runs outside composition, so it needs this scope to call the suspending scroll. The
    // scope is tied to this composable, so a running scroll is cancelled if the drawer leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Pager state with one page per tab
    val pagerState = rememberPagerState(pageCount = { tradeTypeTabItems.size })

    // Height is held between 100 and 300 dp, and the pages below use fillMaxSize, so they take
    // whatever height the tab row leaves within that range.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp, max = 300.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator looks up tabPositions by currentPage. That index stays in range only while
        // the pager's page count equals the number of tabs added below, which holds because both
        // come from tradeTypeTabItems. The 20 dp horizontal padding makes the indicator narrower
        // than its tab on each side.
        TabRow(
            // our selected tab is our current page
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color.Transparent,
            // override the indicator, using the tabIndicatorOffset modifier
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .padding(horizontal = 20.dp),
                    height = 3.dp,
                    color = MaterialTheme.colorScheme.tertiaryContainer
                )
            }
        ) {
            // Add tabs for all of our pages
            tradeTypeTabItems.forEachIndexed { index, tabItem ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends until the pager reaches the target. For
                            // example, clicking the third tab while on page 0 animates to index 2
                            // and passes page 1 on the way. A later click launches a new coroutine
                            // that starts its own scroll on the same pager state.
                            pagerState.animateScrollToPage(page = index)
                        }
                    },
                    text = {
                        TradeTypeTabLabel(
                            tradeTypeTabItem = tabItem
                        )
                    },
                    selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                    unselectedContentColor = MaterialTheme.colorScheme.primary
                )
            }
        }

        // With user scrolling disabled, only tab clicks change the page. beyondViewportPageCount = 0
        // keeps off-screen pages from being composed ahead of time.
        HorizontalPager(
            modifier = Modifier,
            contentPadding = PaddingValues(0.dp),
            state = pagerState,
            beyondViewportPageCount = 0,
            userScrollEnabled = false, // User scroll gesture disabled
            pageSize = PageSize.Fill,
            pageSpacing = 0.dp,
            reverseLayout = false,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal)
        ) { page ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Content is picked by the page index this lambda receives, not by
                // pagerState.currentPage.
                tradeTypeTabItems[page].screen()
            }
        }

    }
}

// Label of one order-type tab; the Tab supplies the selected and unselected colours.
@Composable
private fun TradeTypeTabLabel(tradeTypeTabItem: TextTabItem) {
    // One line with an ellipsis keeps a long localized title from making the tab row taller.
    Text(text = tradeTypeTabItem.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
