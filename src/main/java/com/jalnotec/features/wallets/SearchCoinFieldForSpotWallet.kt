/*
 * Shows a single-line coin search input and a tappable cancel label side by side in one row. Each
 * edit updates the text state remembered here and passes the plain text to onSearching. Keyboard
 * show or hide requests go through to hideKeyBoard, and a tap on the label calls onClickCancel.
 * The query lives only inside this composable, so callers get the text but have no parameter to
 * set or clear it.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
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
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.C01_N004
import com.jalnotec.core.localization.common_search_coin
import com.jalnotec.core.ui.VexkSearchField
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.defaultTextStyle
import com.jalnotec.core.ui.textDp
import com.jalnotec.core.ui.theme.textLightGrey

// Coin search field of the spot wallet with a cancel label next to it.
@Composable
internal fun SearchCoinFieldForSpotWallet(
    modifier: Modifier = Modifier,
    localization: Localization,
    hideKeyBoard: (Boolean) -> Unit,
    onSearching: (String) -> Unit,
    onClickCancel: () -> Unit
) {
    // The query is a TextFieldValue, so cursor and selection are kept along with the text.
    // remember keeps it across recompositions but not once the composable leaves composition, and
    // it starts empty.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    // The 0.7 and 0.3 weights split the row's width, so a 300dp row gives the field about 210dp
    // and the label about 90dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape(50) means 50 percent corners, which gives a pill shape at the 35dp
        // field height.
        Surface(
            modifier = Modifier.weight(0.7f),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, Color.Transparent)
        ) {
            // The callbacks are wrapped in remember keyed on their inputs, so the field gets the
            // same lambda instance across recompositions until a key changes.
            VexkSearchField(
                value = searchQuery.value,
                onValueChange = remember(onSearching, searchQuery) {
                    { newValue: TextFieldValue ->
                        searchQuery.value = newValue
                        // The shown state is updated before the text is forwarded, and onSearching
                        // gets only the text, without selection.
                        onSearching(newValue.text)
                    }
                },
                textStyle = defaultTextStyle.copy(
                    fontSize = 15.dp.textDp(),
                    fontWeight = FontWeight.Bold,
                    color = textLightGrey
                ),
                modifier = Modifier
                    .height(35.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                highlighted = false,
                trailingIcon = {},
                placeholderText = localization.common_search_coin(),
                hideKeyBoard = remember(hideKeyBoard) {
                    { hide: Boolean -> hideKeyBoard(hide) }
                },
                singleLine = true,
                leadingIcon = {}
            )
        }
        // The whole 30 percent slot is clickable, not only the glyphs, and TextAlign.End pins the
        // text to the row's right edge.
        VexkText(
            modifier = Modifier
                .weight(0.3f)
                .clickable(onClick = remember(onClickCancel) { { onClickCancel() } }),
            vexkTextType = VexkTextType.bodySmallGrey,
            stringResId = localization.C01_N004(),
            textColor = MaterialTheme.colorScheme.onTertiary,
            textAlign = TextAlign.End
        )
    }
}
