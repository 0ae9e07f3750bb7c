/*
 * Renders a row of tabs above a content area and shows one content composable for the selected
 * tab. The selected index is kept in remembered int state. Tapping a tab writes it, which
 * recomposes both the indicator and the when-branch below. Each label writes its measured width
 * into a remembered list. The indicator reads the entry at the selected index, so its width
 * follows the label text rather than the whole tab cell.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

// The bottom information panel of the trade chart screen:
// a tab row that switches between the order book, the trade list and the coin info.
// Members used here but declared in the files beside this one:
//   @Composable internal fun OrderBookPanel(model: TradeChartViewModel, localization: Localization)
//   @Composable internal fun TradeListPanel(model: TradeChartViewModel, localization: Localization)
//   @Composable internal fun CoinInfoPanel(tradeCoin: String)

@Composable
fun ChartBottomInfoPanel(model: TradeChartViewModel, tradeCoin: String, localization: Localization) {
    // Rebuilt on every composition from the localization; positions 0, 1 and 2 must stay in step
    // with the when-branches 0, 1 and 2 below.
    val chartBottomTabItems = listOf(
        V_SP_03_C01_N001(localization),
        V_HM_01_N002(localization),
        common_coin_info(localization),
    )
    // Starts at 0, so the first branch shows on first composition; remember keeps the choice
    // across recompositions.
    val tabIndex = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // One slot per label, each 0.dp until that label is measured; with no remember key, the size
    // is fixed from the label count at first composition.
    val tabWidths = remember {
        mutableStateListOf<Dp>().apply {
            repeat(chartBottomTabItems.size) { add(0.dp) }
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes 0.8 of the row's width through weight; with an empty divider and a transparent
            // container, only the indicator marks the selection.
            TabRow(
                selectedTabIndex = tabIndex.intValue,
                modifier = Modifier.weight(0.8f),
                containerColor = Color.Transparent,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.vexkTabIndicatorOffset(tabPositions[tabIndex.intValue], tabWidths[tabIndex.intValue]),
                        height = 3.dp,
                        color = MaterialTheme.colorScheme.tertiaryContainer
                    )
                },
                divider = {},
            ) {
                chartBottomTabItems.forEachIndexed { index, label: String ->
                    val selected = tabIndex.intValue == index
                    // Keyed on the state object and index, so each tab keeps the same lambda
                    // across recompositions; clicking writes its own index into tabIndex.
                    val onClick = remember(tabIndex, index) { { tabIndex.intValue = index } }
                    Tab(
                        selected = selected,
                        onClick = onClick,
                        text = {
                            Text(
                                text = label,
                                modifier = Modifier
                                    .padding(vertical = 7.dp)
                                    .onGloballyPositioned {
                                        // Remember each label's width so the indicator can match it
                                        tabWidths[index] =
                                            with(density) { it.size.width.toDp() }
                                    },
                                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                            )
                        },
                        selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                        unselectedContentColor = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }

        // There is no else branch, so an index outside 0..2 would show no content; only the three
        // tabs write tabIndex, and they write 0, 1 or 2.
        when (tabIndex.intValue) {
            0 -> OrderBookPanel(model, localization)
            1 -> TradeListPanel(model, localization)
            2 -> CoinInfoPanel(tradeCoin)
        }
    }
}
