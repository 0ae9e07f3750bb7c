/*
 * Renders one order history entry as four stacked rows from a HistorySpotOrder, turning its
 * one-letter status, side and numeric type codes into display text and colors before layout. The
 * status and side codes are lowercased first, so the checks ignore case. Only the top row reports
 * taps, passing the whole order back through onClickHistory. Labels come from the Localization
 * accessor functions, and the remaining fields are shown as they arrive, apart from the timestamp,
 * which goes through DateM.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.utils.DateM

// Draws one spot order row of the order history list; canceled orders
// are skipped when isHideCanceled is set.
@Composable
fun OrderHistoryListItem(
    modifier: Modifier = Modifier,
    localization: Localization,
    history: HistorySpotOrder,
    isHideCanceled: Boolean,
    onClickHistory : (HistorySpotOrder) -> Unit,
) {
    // An early return emits nothing, so a hidden canceled order leaves no empty space in the list.
    if(isHideCanceled && history.f16.lowercase() == "c"){
        return
    }
    val status = history.f16.lowercase()
    val side = history.f06.lowercase()
    // Any code outside "1" to "5" gives an empty type, so the second row starts with " / " and the
    // side text.
    val type = when(history.f13) {
        "1" -> "Market"
        "2" -> "Limit"
        "3" -> "MIT"
        "4" -> "Stop Market"
        "5" -> "Stop Limit"
        else -> ""
    }
    // Any side other than "s", including an empty or unknown one, gets secondaryContainer, the
    // same color used for the filled state.
    val sideColor = if(side == "s") MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.secondaryContainer
    // An unmatched status code shows no state text, and no check icon appears because that needs
    // "f".
    val stateText = when(status){
        "f" -> "Filled"
        "p" -> "Partial Filled"
        "c" -> "Canceled"
        "u" -> "Unfilled"
        else -> ""
    }
    // Only filled orders get a color; every other status passes Color.Unspecified, so the text is
    // not given an explicit color here.
    val stateColor = if(status == "f") MaterialTheme.colorScheme.secondaryContainer else Color.Unspecified
    Column(
        modifier = modifier
    ) {
        // The clickable modifier sits only on this first row, so tapping the three rows below it
        // does not call onClickHistory.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClickHistory(history) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            VexkText(
                type = VexkTextType.labelMediumWhite,
                text = history.f04,
                textAlign = TextAlign.Start
            )
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                // The raw f14 string is passed through DateM.getDateTimeStringFromString rather
                // than shown as is.
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = DateM.getDateTimeStringFromString(history.f14),
                    textAlign = TextAlign.End
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            // The side label uses V_MY_19_N020 for "s" and V_MY_19_N019 otherwise, so for "2" and
            // "s" the text is "Limit / " followed by N020.
            VexkText(
                type = VexkTextType.labelMediumWhite,
                text = if(side == "s")"$type / ${V_MY_19_N020(localization)}" else "$type / ${V_MY_19_N019(localization)}",
                color = sideColor,
                textAlign = TextAlign.Start
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The check icon shares the filled color with the state text, and its null
                // contentDescription makes accessibility services skip it.
                if(status == "f"){
                    Icon(
                        AppIcons.checkLine,
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = MaterialTheme.colorScheme.secondaryContainer
                    )
                }
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = stateText,
                    color = stateColor
                )
            }

        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ){

            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = V_MY_03_N029(localization),
                textAlign = TextAlign.Start
            )
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Two texts sit side by side: f08 in white, then a slash and f07 in the default
                // grey, so "0.5" and "1" read as "0.5/1".
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = history.f08,
                    color = textWhite,
                )
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = "/${history.f07}",
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            // The label is followed by f15 in parentheses, so a value X gives the label plus "
            // (X)".
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = V_MY_03_N014(localization)+" (${history.f15})",
                textAlign = TextAlign.Start
            )
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Unlike the row above, both halves are white, so f12 and "/f10" look like one
                // value.
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = history.f12,
                    color = textWhite,
                )
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = "/${history.f10}",
                    color = textWhite,
                )
            }
        }


    }
}
