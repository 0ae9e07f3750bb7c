/*
 * Renders the drawer for one selected fund spot as a single column: a close button, the spot's
 * coin and name, a balance block and deposit and withdraw buttons. The balance comes from the view
 * model's spotTotalBalance stream, which is converted into a remembered EstimatedBalance that the
 * balance rows read. A second remembered flag switches the balance block between showing the
 * figures and a dotted mask. The close, deposit and withdraw actions are handed back to the caller
 * through the callback parameters.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.WA_WI_030
import com.jalnotec.core.localization.home_spot_balance
import com.jalnotec.core.ui.AppButtonWithIcon
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CoinIcon
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.utils.ConverterM

/**
 * Draws the drawer content for a selected fund: its header
 * with a close button, the fund's coin and name, the balance with a
 * show/hide toggle, and the deposit and withdraw buttons.
 */
@Composable
internal fun SelectedFundItemDrawerContent(
    model: TradeViewModel,
    controller: NavController,
    localization: Localization,
    spot: FundSpot?,
    onClickClosed: () -> Unit = {},
    onClickTrade: () -> Unit = {},
    onClickDeposit: (FundSpot) -> Unit = {},
    onClickWithdraw: (FundSpot) -> Unit = {}
) {
    // Collected with lifecycle awareness, so the drawer recomposes on each new emission only while
    // its lifecycle is at least started.
    val spotTotalBalance = model.spotTotalBalance.collectAsStateWithLifecycle()
    // Starts as a default EstimatedBalance, which is what the rows display until the first
    // non-null total arrives; remember keeps it across recompositions.
    val spotEstimatedBalance =
        remember {
            mutableStateOf(
                EstimatedBalance()
            )
        }
    // The null check is what makes the !! below hold. Once a total has been seen, a later null
    // leaves the last converted value in place rather than resetting it.
    if (spotTotalBalance.value != null) {
        spotEstimatedBalance.value = spotTotalBalance.value?.toEstimatedBalance()!!
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background)
        .padding(start = 14.dp, top = 6.dp, end = 5.dp, bottom = 6.dp),
                    verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // End arrangement pushes the close button to the right edge, and tapping it only calls
        // onClickClosed.
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton (
                onClick = onClickClosed,
                content = {
                    Icon(painter = painterResource(AppIcons.cancel.id),
                        contentDescription = null)
                }
            )
        }
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // A null spot leaves out both the icon and the name, but the 10 dp spacer is still
            // drawn. The same uppercased f01 string serves as the icon name and as the title text.
            spot?.let { CoinIcon(iconName = it.f01.uppercase()) }
            Spacer(modifier = Modifier.width(10.dp))
            spot?.let { VexkText(type = VexkTextType.headlineWhite, text = it.f01.uppercase()) }
        }

        // true while the balance is shown
        val hideBalance = remember { mutableStateOf(true) }
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier) {
                VexkText(type = VexkTextType.labelMediumLightGrey,
                    text = home_spot_balance(localization)
                )
                Spacer(modifier = Modifier.width(5.dp))
                // checked mirrors the flag and each tap inverts it, so the eyeOn icon shows while
                // the figures are visible and eyeOff while they are masked.
                IconToggleButton(
                    checked = hideBalance.value,
                    onCheckedChange = { hideBalance.value = !hideBalance.value }
                ) {
                    Icon(painter = painterResource(if(hideBalance.value) AppIcons.eyeOn.id else AppIcons.eyeOff.id),
                        contentDescription = null,
                        tint = Color.Unspecified)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier) {
                // While the flag is true, the row shows f01 with commas, an approximation icon and
                // f02 after a "$ " prefix. Both texts use alignByBaseline, so they line up on
                // their text baseline even though their text styles differ.
                if (hideBalance.value) {
                    VexkText(type = VexkTextType.headlineWhite,
                        text = ConverterM.addComma(spotEstimatedBalance.value.f01).toString(),
                        modifier = Modifier.alignByBaseline())
                    Icon(painter = painterResource(AppIcons.approximation.id),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 5.dp),
                        tint = Color.Unspecified)
                    VexkText(type = VexkTextType.labelMediumLightGrey,
                        text = "$ ${ConverterM.addComma(spotEstimatedBalance.value.f02)}",
                        modifier = Modifier.alignByBaseline())
                } else {
                    // The fixed dotted string replaces both figures, so the masked row shows
                    // nothing of the balance.
                    VexkText(type = VexkTextType.displayAssetlarge,
                        text = "....................")
                }
            }
        }

        Spacer(modifier = Modifier.height(15.dp))
        // The deposit and withdraw buttons share the same width and colour; only the icon, label
        // and callback differ.
        AppButtonWithIcon(modifier = Modifier.fillMaxWidth(),
            resId = AppIcons.deposit, text = WA_DE_030(localization),
            color = MaterialTheme.colorScheme.primaryContainer,
            click = {
                spot?.let {
                    // The callback receives the non-null spot, so with no spot selected the button
                    // does nothing.
                    onClickDeposit(it)
                }
            }
        )

        Spacer(modifier = Modifier.height(5.dp))
        // Like deposit, withdraw is a no-op when spot is null.
        AppButtonWithIcon(modifier = Modifier.fillMaxWidth(),
            resId = AppIcons.withdraw, text = WA_WI_030(localization),
            color = MaterialTheme.colorScheme.primaryContainer,
            click = { spot?.let { onClickWithdraw(it) } }
        )
    }

}
