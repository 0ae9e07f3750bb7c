/*
 * Builds the markets screen's top bar: a search field that sends every text change to
 * MarketsViewModel.searchMarkets, plus a cancel text that shows while a query is entered.
 * MarketTopBar only lays out a padded, fixed-height row that hosts MarketSearch. MarketSearch
 * keeps the query and the cancel visibility in local remembered state. Each edit or cancel updates
 * the field text, the cancel flag and the onSearching callback together, so the parent always
 * learns whether a search is active.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.C01_N004
import com.jalnotec.core.localization.markets_search_placeholder
import com.jalnotec.core.ui.VexkSearchField
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.getDefaultTextStyle
import com.jalnotec.core.ui.textDp
import com.jalnotec.core.ui.theme.getTextLightGrey

/**
 * Passes all its arguments unchanged to MarketSearch. With 6 dp of vertical padding, the 40 dp
 * height leaves the search content a 28 dp tall row.
 */
@Composable
fun MarketTopBar(
    navController: NavController,
    localization: Localization,
    viewModel: MarketsViewModel,
    onSearching: (Boolean) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            MarketSearch(
                viewModel = viewModel,
                navController = navController,
                localization = localization,
                onSearching = onSearching
            )
        })
}

@Composable
fun MarketSearch(
    navController: NavController,
    localization: Localization,
    viewModel: MarketsViewModel,
    onSearching: (Boolean) -> Unit
) {
    // Kept with remember rather than in the view model, so the typed text survives recomposition
    // but starts empty again once MarketSearch leaves the composition.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    // True exactly when the field holds non-empty text. Both branches of onValueChange and onClose
    // keep it in step with searchQuery.
    val isCancelVisible = remember { mutableStateOf(false) }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Search Field
            Surface(
                modifier = Modifier.weight(0.7f),
                shape = RoundedCornerShape(50), // Rounded corners for search bar
                border = BorderStroke(1.dp, Color.Transparent)
            ) {
                // searchMarkets runs before the empty check, so the view model sees every change,
                // including the clearing one. For example, deleting the last character calls
                // searchMarkets("") and then onSearching(false).
                VexkSearchField(
                    value = searchQuery.value,
                    onValueChange = { value ->
                        viewModel.searchMarkets(value.text)
                        if (value.text.isEmpty()) {
                            // Emptying the field by hand ends in the same state as pressing
                            // cancel: blank text, hidden cancel text and onSearching(false).
                            searchQuery.value = value
                            isCancelVisible.value = false
                            onSearching(false)
                        } else {
                            // Non-empty text is also written back to the field state.
                            searchQuery.value = value
                            // Runs on every non-empty edit, so typing "ab" calls onSearching(true)
                            // twice. The parent receives repeated calls, not only changes between
                            // searching and not searching.
                            isCancelVisible.value = true
                            onSearching(true)
                        }
                    },
                    modifier = Modifier
                        .height(35.dp)
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    textStyle = getDefaultTextStyle().copy(
                        color = getTextLightGrey(),
                        fontSize = 15.dp.textDp(),
                        fontWeight = FontWeight.Bold
                    ),
                    leadingIcon = {},
                    singleLine = true,
                    placeholder = markets_search_placeholder(localization),
                    onSearch = {}
                )
            }
            // Cancel Button
            if (isCancelVisible.value) {
                // Keyed on the state holders, the view model and the callback, so the close lambda
                // is rebuilt only when a new view model or onSearching is passed in, not on every
                // recomposition while the button is shown.
                val onClose = remember(isCancelVisible, searchQuery, viewModel, onSearching) {
                    {
                        // The field shows searchQuery.value, so this reset is what empties the
                        // visible text. Resetting only the view model would leave the old query on
                        // screen after the cancel text hides.
                        searchQuery.value = TextFieldValue("")
                        viewModel.searchMarkets("")
                        isCancelVisible.value = false
                        onSearching(false)
                    }
                }
                // Takes 0.3 of the row beside the field's 0.7. While this text is hidden, the
                // field is the only weighted child, so it fills the whole row width.
                VexkText(
                    text = C01_N004(localization),
                    color = MaterialTheme.colorScheme.onTertiary,
                    type = VexkTextType.bodySmallGrey,
                    modifier = Modifier
                        .weight(0.3f)
                        .clickable(onClick = onClose),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
