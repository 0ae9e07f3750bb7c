/*
 * Draws the futures tab of the markets screen: a tab strip with one entry, a three-column sort
 * header, and below it the USDT perpetual market list. The name, price and rate columns each keep
 * two state holders: a Boolean passed to their IconToggleButton as `checked`, and a saveable
 * MarketsArrangeToggleState that chooses the icon and the border colour. A click builds a handler
 * through one of the internal on…OrderChange functions and runs it at once with the new checked
 * value. Each of these functions forwards the column's state holders and the view model to a
 * Markets…Toggle function. Volume has only its Boolean and no arrange mode.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.R
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N023
import com.jalnotec.core.localization.V_MY_03_N013
import com.jalnotec.core.localization.V_MY_03_N035
import com.jalnotec.core.localization.home_list_change_rate
import com.jalnotec.core.ui.VexkIcon
import com.jalnotec.core.ui.VexkTab
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextIcon
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.vexkShapes

/**
 *
 *  ==========================================
 *  Market Futures Screen
 *  ==========================================
 *
 * */

@Composable
fun MarketsFuturesScreen(
    navController: NavController,
    viewModel: MarketsViewModel,
    localization: Localization
) {
    // This is the only tab entry. The index that VexkTab reports is used to read this list, and
    // the label is also the value copied into currentMarketCode.
    val futuresTabItems = listOf("USDT")
    // Destructuring a MutableIntState gives the current Int and a setter. Reading the value here
    // means this composable recomposes when the index changes, so the list block at the bottom can
    // react. The index starts at 0, which is the only index that shows a list.
    val (selectedTabIndex, setSelected) = remember { mutableIntStateOf(0) }
    // This starts as "USDT", the same string as the only tab label, so it already matches the tab
    // before any click.
    val currentMarketCode = remember { mutableStateOf("USDT") }
    // The four checked flags use plain remember, so they reset to false when the activity is
    // recreated. The three arrange modes below use rememberSaveable and survive recreation. After
    // recreation, a column can therefore show an UP or DOWN icon while its button reports
    // unchecked.
    val isToggleName = remember { mutableStateOf(false) }
    val isToggleVolume = remember { mutableStateOf(false) }
    val isTogglePrice = remember { mutableStateOf(false) }
    val isToggleRate = remember { mutableStateOf(false) }
    // The explicit keys tie each saved mode to a fixed string rather than to its call position.
    // All three modes start at NONE, which draws an empty box with a primary-coloured border.
    val toggleNameMode = rememberSaveable(key = "marketToggleName") { mutableStateOf(MarketsArrangeToggleState.NONE) }
    val togglePriceMode = rememberSaveable(key = "marketTogglePrice") { mutableStateOf(MarketsArrangeToggleState.NONE) }
    val toggleRateMode = rememberSaveable(key = "marketToggleRate") { mutableStateOf(MarketsArrangeToggleState.NONE) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 11.dp,
                top = 10.dp,
                end = 19.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ){
        // VexkTab draws futuresTabItems, and the trailing lambda receives the index of the tapped
        // tab.
        VexkTab(
            selected = selectedTabIndex,
            items = futuresTabItems,
            tabWidth = 100.dp,
            tabHeight = 33.dp,
            cornerRadius = 15.dp
        ) {
            // Setting the index changes the state read by the `selectedTabIndex == 0` check, which
            // decides whether the list is shown.
            setSelected(it)
            // Indexing futuresTabItems throws IndexOutOfBoundsException if the tab reports an
            // index outside the list, so the index must always come from the same list passed as
            // items.
            currentMarketCode.value = futuresTabItems[it]
        }
        // Market list column header [name/volume][price][change_rate]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 10.dp,
                    top = 8.dp,
                    end = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 0.4, 0.3 and 0.3 add up to 1. Name/volume therefore takes 40% of the
            // header width, and price and rate take 30% each. Price and rate use Arrangement.End,
            // so their labels and boxes sit at the right edge of their share.
            Row(
                modifier = Modifier.weight(0.4f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // Market/Volume
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = V_MY_03_N013(localization),
                    textAlign = TextAlign.Start
                )
                // The Surface is 19dp with 2dp of padding inside it, so the button's own
                // size(19.dp) is limited to the 15dp left over. The border uses primary while the
                // name mode is NONE and switches to onPrimary for UP or DOWN.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        width = 1.dp,
                        color =
                        if (toggleNameMode.value == MarketsArrangeToggleState.NONE)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    // IconToggleButton holds no state of its own: it passes the negated `checked`
                    // value to onCheckedChange. Its checked mark only changes if the handler
                    // writes isToggleName. The handler is built fresh by onNameOrderChange on
                    // every click and is called immediately with that negated value.
                    IconToggleButton(
                        checked = isToggleName.value,
                        onCheckedChange = {
                            onNameOrderChange(
                                toggled = isToggleName,
                                marketsArrangeToggleState = toggleNameMode,
                                viewModel = viewModel
                            )(it)
                        },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                        content = {
                            when (toggleNameMode.value) {
                                // NONE draws nothing, so an unsorted column is marked only by its
                                // bordered box. UP shows the green sort-up vector and DOWN shows
                                // the red sort-down vector, both drawn through VexkTextIcon.
                                MarketsArrangeToggleState.NONE -> {}
                                MarketsArrangeToggleState.UP -> {
                                    VexkTextIcon(
                                        icon = ImageVector.vectorResource(id = R.drawable.ic_green_sort_up),
                                    )
                                }
                                MarketsArrangeToggleState.DOWN -> {
                                    VexkTextIcon(
                                        icon = ImageVector.vectorResource(id = R.drawable.ic_red_sort_down),
                                    )
                                }
                            }
                        },
                    )
                }
                // The volume label is prefixed with "/" so that it reads as the second half of one
                // joined heading, with the name sort box between the two labels.
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = "/" + V_MY_03_N035(localization),
                    textAlign = TextAlign.Start
                )
                // The border is a fixed Color.White instead of a theme colour picked by mode,
                // because volume has no arrange state to test.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color.White
                    )
                ) {
                    // isToggleVolume drives both `checked` and the choice of icon. The handler
                    // receives only that flag and the view model, so volume ordering has just two
                    // visible states.
                    IconToggleButton(
                        checked = isToggleVolume.value,
                        onCheckedChange = {
                            onVolumeOrderChange(
                                toggled = isToggleVolume,
                                viewModel = viewModel
                            )(it)
                        },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                        content = {
                            if (isToggleVolume.value) {
                                // When checked (VOLDOWN), volume shows the green down-arrow. The
                                // other columns use a green up-icon and a red down-icon, so the
                                // colour pairing here is reversed.
                                VexkIcon(
                                    icon = painterResource(id = R.drawable.ic_arrow_down_green),
                                )
                            } else {
                                // While unchecked, a red up-arrow is always drawn. Volume never
                                // shows an empty box the way NONE does for the other columns.
                                VexkIcon(
                                    icon = painterResource(id = R.drawable.ic_arrow_up_red),
                                )
                            }
                        },
                    )
                }
            }

            // Price
            Row(
                modifier = Modifier.weight(0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically ) {
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = V_HM_01_N023(localization),
                    textAlign = TextAlign.End
                )
                // This is the same 19dp box with a 15dp button area as the name column. Its border
                // stays primary while togglePriceMode is NONE.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        width = 1.dp,
                        color =
                        if (togglePriceMode.value == MarketsArrangeToggleState.NONE)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    // The new handler from onPriceOrderChange is called with the negated `checked`
                    // value. togglePriceMode, not isTogglePrice, selects the icon, so the two stay
                    // in step only if the handler updates both.
                    IconToggleButton(
                        checked = isTogglePrice.value,
                        onCheckedChange = {
                            onPriceOrderChange(
                                toggled = isTogglePrice,
                                marketsArrangeToggleState = togglePriceMode,
                                viewModel = viewModel
                            )(it)
                        },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                        content = {
                            when (togglePriceMode.value) {
                                // Price uses the same icon mapping as name: an empty box for NONE,
                                // green up for UP and red down for DOWN.
                                MarketsArrangeToggleState.NONE -> {}
                                MarketsArrangeToggleState.UP -> {
                                    VexkTextIcon(
                                        icon = ImageVector.vectorResource(id = R.drawable.ic_green_sort_up),
                                    )
                                }
                                MarketsArrangeToggleState.DOWN -> {
                                    VexkTextIcon(
                                        icon = ImageVector.vectorResource(id = R.drawable.ic_red_sort_down),
                                    )
                                }
                            }
                        },
                    )
                }
            }

            // Rate
            Row(
                modifier = Modifier.weight(0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically ) {
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = home_list_change_rate(localization),
                    textAlign = TextAlign.End
                )
                // The rate box follows the same rule: the border is primary until toggleRateMode
                // leaves NONE.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        width = 1.dp,
                        color =
                        if (toggleRateMode.value == MarketsArrangeToggleState.NONE)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    // The rate click goes through onRateOrderChange, which forwards toggleRateMode
                    // and isToggleRate to MarketsFuturesRateToggle.
                    IconToggleButton(
                        checked = isToggleRate.value,
                        onCheckedChange = {
                            onRateOrderChange(
                                toggled = isToggleRate,
                                marketsArrangeToggleState = toggleRateMode,
                                viewModel = viewModel
                            )(it)
                        },
                        modifier = Modifier.size(19.dp),
                        enabled = true,
                        content = {
                            when (toggleRateMode.value) {
                                // The rate column uses the same NONE / UP / DOWN icon mapping as
                                // name and price.
                                MarketsArrangeToggleState.NONE -> {}
                                MarketsArrangeToggleState.UP -> {
                                    VexkTextIcon(
                                        icon = ImageVector.vectorResource(id = R.drawable.ic_green_sort_up),
                                    )
                                }
                                MarketsArrangeToggleState.DOWN -> {
                                    VexkTextIcon(
                                        icon = ImageVector.vectorResource(id = R.drawable.ic_red_sort_down),
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }

        // USDT PERPETUAL MARKETS
        if (selectedTabIndex == 0) {
            // The list is rendered only while the index is 0, the single tab. It receives the
            // fixed MarketBase.USDTPERPETUAL.code, not the value held in currentMarketCode.
            FuturesMarketListByUSDTPerpetual(
                Modifier.fillMaxWidth(),
                navController,
                localization,
                MarketBase.USDTPERPETUAL.code,
                viewModel
            )
        }
    }
}

// Click handlers of the futures header toggles: each advances its column and re-sorts the USDT
// perpetual list (index 8).
internal fun onNameOrderChange(toggled: MutableState<Boolean>, marketsArrangeToggleState: MutableState<MarketsArrangeToggleState>, viewModel: MarketsViewModel): (Boolean) -> Unit = MarketsNameOrderToggle(toggled, marketsArrangeToggleState, viewModel)
/**
 * The volume wrapper takes no arrange-state parameter. This matches its header button, which reads
 * only isToggleVolume.
 */
internal fun onVolumeOrderChange(toggled: MutableState<Boolean>, viewModel: MarketsViewModel): (Boolean) -> Unit = MarketsVolumeOrderToggle(toggled, viewModel)
/**
 * Price forwards to MarketsPriceOrderToggle with the same three arguments that the name wrapper
 * passes.
 */
internal fun onPriceOrderChange(toggled: MutableState<Boolean>, marketsArrangeToggleState: MutableState<MarketsArrangeToggleState>, viewModel: MarketsViewModel): (Boolean) -> Unit = MarketsPriceOrderToggle(toggled, marketsArrangeToggleState, viewModel)
/**
 * Rate forwards to MarketsFuturesRateToggle, not to a Markets…OrderToggle function like the name,
 * volume and price wrappers.
 */
internal fun onRateOrderChange(toggled: MutableState<Boolean>, marketsArrangeToggleState: MutableState<MarketsArrangeToggleState>, viewModel: MarketsViewModel): (Boolean) -> Unit = MarketsFuturesRateToggle(toggled, marketsArrangeToggleState, viewModel)
