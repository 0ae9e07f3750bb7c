/*
 * Shows the favourites tab of the markets feature: a header of sort controls above either an
 * empty-state image or FavoritesList. The rows come from the view model's favoriteMarketList
 * property, copied on each composition, while a one-time effect asks the view model to set up its
 * socket and then load favourites. Each sort control pairs a Boolean checked flag with a handler
 * built from that flag, the view model and, for name, price and rate, a saved
 * MarketsArrangeToggleState. That arrange state picks the border colour and the arrow icon, so the
 * header shows each column's current sort step.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N023
import com.jalnotec.core.localization.V_MY_03_N013
import com.jalnotec.core.localization.V_MY_03_N035
import com.jalnotec.core.localization.home_list_change_rate
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.vexkShapes

// Favourites header with its sort toggles for name, volume, price and rate,
// and the list or empty state below.
@Composable
fun FavoritesScreen(
    navController: NavController,
    localization: Localization,
    isLogin: Boolean,
    viewModel: MarketsViewModel,
) {
    // toMutableStateList copies the view model's current elements into a new snapshot list on
    // every recomposition, so changes made to this copy never reach the view model.
    val favoriteList = viewModel.favoriteMarketList.toMutableStateList()
    // Both flags are overwritten further down in this same composition; the starting values here
    // are true for loading and false for empty.
    val isLoading = remember { mutableStateOf(true) }
    val isEmptyList = remember { mutableStateOf(false) }
    // With Unit as the key this coroutine starts once, when the screen enters composition, and not
    // again on recomposition; inside it socket setup runs before the favourites request.
    LaunchedEffect(Unit) {
        viewModel.initSettingSocket()
        viewModel.favoriteMarketList()
    }
    // Both branches set isLoading to false, so this check only decides isEmptyList: zero
    // favourites gives true and the empty image, one or more gives false and the list.
    if (favoriteList.isNotEmpty()){
        isLoading.value = false
        isEmptyList.value = false
    }else{
        isLoading.value = false
        isEmptyList.value = true
    }

    // These checked flags use plain remember and restart at false after recreation. The arrange
    // states below use rememberSaveable and keep their step of the NONE, DOWN, UP cycle.
    val toggleNameOrder = remember { mutableStateOf(false) }
    val toggleVolumeOrder = remember { mutableStateOf(false) }
    val togglePriceOrder = remember { mutableStateOf(false) }
    val toggleRateOrder = remember { mutableStateOf(false) }
    // Each explicit key keeps its column's sort step apart from the others when the saved state is
    // restored.
    val arrangeToggleName = rememberSaveable(key = "favoriteMarketToggleName") {
        mutableStateOf(MarketsArrangeToggleState.NONE)
    }
    val arrangeTogglePrice = rememberSaveable(key = "favoriteMarketTogglePrice") {
        mutableStateOf(MarketsArrangeToggleState.NONE)
    }
    val arrangeToggleRate = rememberSaveable(key = "favoriteMarketToggleRate") {
        mutableStateOf(MarketsArrangeToggleState.NONE)
    }
    // The outer column holds the header row on top, with the progress bar and the content below
    // it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 11.dp, top = 10.dp, end = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 8.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The weights 0.4, 0.3 and 0.3 divide the header width; in a 400dp row the name and
            // volume group gets 160dp and price and rate get 120dp each.
            Row(modifier = Modifier.weight(0.4f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = V_MY_03_N013(localization),
                    textAlign = TextAlign.Start
                )
                // The border colour marks the sort state: primary while the name step is NONE,
                // onPrimary once it is DOWN or UP.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        1.dp,
                        if (arrangeToggleName.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    // Each tap moves the column one step through NONE, DOWN and UP.
                    IconToggleButton(
                        checked = toggleNameOrder.value,
                        onCheckedChange = FavoritesNameOrderToggle(toggleNameOrder, arrangeToggleName, viewModel),
                        modifier = Modifier
                            .size(19.dp)
                    ) {
                        // Only UP shows the up arrow, and NONE and DOWN both show the down arrow,
                        // so only the border colour tells NONE from DOWN.
                        Icon(
                            painter = painterResource(if (arrangeToggleName.value == MarketsArrangeToggleState.UP) AppIcons.up.id else AppIcons.down.id),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
                // The slash joins the volume label to the name label, so both sorts share one
                // header group.
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = "/"+ V_MY_03_N035(localization),
                    textAlign = TextAlign.Start
                )
                // The volume control has no arrange state, so its border stays white whatever the
                // sort, and its handler gets only the checked flag and the view model.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(1.dp, Color.White)
                ) {
                    // The handler is built from the same flag it is attached to, so it can change
                    // checked and the icon that depends on it.
                    IconToggleButton(
                        checked = toggleVolumeOrder.value,
                        onCheckedChange = FavoritesVolumeOrderToggle(toggleVolumeOrder, viewModel),
                        modifier = Modifier
                            .size(19.dp)
                    ) {
                        // The arrow here follows the Boolean directly: checked shows down and
                        // unchecked shows up, which is the reverse of the name, price and rate
                        // defaults where the initial NONE shows down.
                        Icon(
                            painter = painterResource(if (toggleVolumeOrder.value) AppIcons.down.id else AppIcons.up.id),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(0.dp)
                                .size(19.dp)
                                .border(BorderStroke(0.dp, MaterialTheme.colorScheme.onPrimary)),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            }
            // Price and rate are aligned to the end, so their labels and buttons line up against
            // the right edge of their 0.3 shares.
            Row(modifier = Modifier.weight(0.3f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = V_HM_01_N023(localization),
                    textAlign = TextAlign.End
                )
                // Same rule as the name column: a primary border while the price step is NONE,
                // onPrimary for DOWN or UP.
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        1.dp,
                        if (arrangeTogglePrice.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    // The price handler receives both the checked flag and the saved arrange
                    // state, so a tap can change both the button state and the icon.
                    IconToggleButton(
                        checked = togglePriceOrder.value,
                        onCheckedChange = FavoritesPriceOrderToggle(togglePriceOrder, arrangeTogglePrice, viewModel),
                        modifier = Modifier
                            .size(19.dp)
                    ) {
                        Icon(
                            painter = painterResource(if (arrangeTogglePrice.value == MarketsArrangeToggleState.UP) AppIcons.up.id else AppIcons.down.id),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            }
            // The rate group mirrors the price group; only the label and the states passed in
            // differ.
            Row(modifier = Modifier.weight(0.3f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = home_list_change_rate(localization),
                    textAlign = TextAlign.End
                )
                Surface(
                    modifier = Modifier
                        .size(19.dp)
                        .padding(2.dp),
                    shape = vexkShapes.small,
                    color = Color.Transparent,
                    border = BorderStroke(
                        1.dp,
                        if (arrangeToggleRate.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    // Wired the same way as price, through a handler builder with a Listener-style
                    // name that takes the same three arguments.
                    IconToggleButton(
                        checked = toggleRateOrder.value,
                        onCheckedChange = FavoritesRateToggleListener(toggleRateOrder, arrangeToggleRate, viewModel),
                        modifier = Modifier
                            .size(19.dp)
                    ) {
                        // As in the other columns, only UP gives the up arrow.
                        Icon(
                            painter = painterResource(if (arrangeToggleRate.value == MarketsArrangeToggleState.UP) AppIcons.up.id else AppIcons.down.id),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }

            }
        }
        // The progress bar is given the loading flag, and the block below draws content only when
        // that flag is false.
        CircularProgressBar(isLoading.value)
        if (!isLoading.value){
            if (isEmptyList.value){
                // The empty state fills the space left under the header and centres the image both
                // ways.
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
                    Image(
                        painter = painterResource(AppIcons.empty.id),
                        contentDescription = null
                    )
                }
            }else{
                // toList hands FavoritesList a plain read-only copy of the state list, so the list
                // composable works on the rows from this composition.
                FavoritesList(
                    Modifier.fillMaxWidth(),
                    localization,
                    favoriteList.toList(),
                    navController
                )
            }
        }

    }
}
