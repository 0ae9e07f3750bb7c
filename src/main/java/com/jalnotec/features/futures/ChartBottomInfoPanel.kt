/*
 * Shows a tab strip over a content area for the futures chart screen, and the content area swaps
 * to the panel for the selected tab. A remembered index holds the selected tab. Clicks write that
 * index, and both the tab highlight and the panel choice read it. A second remembered list holds
 * each label's measured width, which the indicator reads so that it follows the label instead of
 * the whole tab slot.
 */
package com.jalnotec.features.futures

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N002
import com.jalnotec.core.localization.V_SP_03_C01_N001
import com.jalnotec.core.localization.common_coin_info
import com.jalnotec.core.ui.vexkTabIndicatorOffset

// Bottom panel of the futures chart screen: a tab row for order book, trades and coin info,
// followed by the panel of the selected tab.
@Composable
internal fun ChartBottomInfoPanel(
    model: TradeFuturesChartViewModel,
    coin: String,
    localization: Localization
) {
    // The list is rebuilt on every recomposition, but its order must match the indices in the when
    // below and the size of the width list.
    val tabs = listOf(
        V_SP_03_C01_N001(localization),
        V_HM_01_N002(localization),
        common_coin_info(localization)
    )
    // Starts at 0, so the first panel shown is OrderBookPanel. Plain remember keeps the value only
    // while this composable stays in composition.
    val tabIndex = remember { mutableIntStateOf(0) }
    // Converts the pixel sizes that layout reports into dp. For example, 180 px at density 3.0
    // becomes 60.dp.
    val localDensity = LocalDensity.current
    // Measured width of each tab label, used to size the indicator
    val tabWidthStateList = remember { mutableStateListOf<Dp>().apply { repeat(tabs.size) { this.add(0.dp) } } }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As the only weighted child of the Row, the tab strip takes all the remaining width
            // even though its weight is 0.8.
            TabRow(
                selectedTabIndex = tabIndex.intValue,
                modifier = Modifier.weight(0.8f),
                containerColor = Color.Transparent,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.vexkTabIndicatorOffset(tabPositions[tabIndex.intValue], tabWidthStateList[tabIndex.intValue]),
                        height = 3.dp,
                        color = MaterialTheme.colorScheme.tertiaryContainer
                    )
                },
                divider = {}
            ) {
                tabs.forEachIndexed { index, title ->
                    val onClick = remember(tabIndex, index) { { tabIndex.intValue = index } }
                    // The label's onGloballyPositioned writes its width into the state list after
                    // layout. Until then the entry stays 0.dp, and each write makes the indicator
                    // read the new width.
                    Tab(
                        selected = tabIndex.intValue == index,
                        onClick = onClick,
                        text = {
                            Text(
                                text = title,
                                fontWeight = if (tabIndex.intValue == index) FontWeight.Bold else FontWeight.Normal,
                                modifier = Modifier.onGloballyPositioned { coordinates ->
                                    tabWidthStateList[index] = with(localDensity) { coordinates.size.width.toDp() }
                                }
                            )
                        },
                        selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                        unselectedContentColor = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
        // Only the selected panel is composed, and an index outside 0 to 2 shows nothing.
        when (tabIndex.intValue) {
            0 -> OrderBookPanel(viewModel = model, localization = localization)
            1 -> TradeListPanel(model = model, localization = localization)
            2 -> CoinInfoPanel(coin)
        }
    }
}
