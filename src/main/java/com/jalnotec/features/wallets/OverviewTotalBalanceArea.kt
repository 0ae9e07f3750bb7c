/*
 * Renders the wallet total-balance header: a unit label that opens a four-item currency menu, an
 * optional history button, the balance figure with a show/hide eye toggle, and a dollar
 * approximation line. Unit choice flows out through onChangedBalanceDropdown, and the label
 * changes only after the caller writes the new value into balanceUnit. One local visibility flag
 * drives both the balance row and the approximation row, together with isLoginSuccess and the
 * nullable balance. The menu open/closed flag and the visibility flag are local remembered state,
 * not hoisted to the caller.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_SP_08_N002
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

// Overview total balance area: a row with the balance unit label and its dropdown, an icon button,
// the balance amount with a visibility toggle, and the approximate dollar value.
@Composable
fun OverviewTotalBalanceArea(
    localization: Localization,
    whereOverview: Boolean = true,
    isLoginSuccess: Boolean,
    viewModel: WalletViewModel,
    balance: EstimatedBalance?,
    balanceUnit: MutableState<String>,
    onClickHistory: () -> Unit = {},
    onChangedBalanceDropdown: (String) -> Unit
) {
    // Menu open/closed flag: only a tap on the unit label sets it true, and dismissal or any item
    // sets it false. Plain remember keeps it across recompositions but resets it when this
    // composable leaves composition.
    val isUnitDropDown =  remember {mutableStateOf(false)}
    var balanceText = remember { mutableStateOf("") }
    var unitText = remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the label group at the start and pushes the history button, or the
        // spacer that replaces it, to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // The label reads balanceUnit but never writes it. A new unit reaches it only
                // through onChangedBalanceDropdown, so the caller must update the state. For "USD"
                // this shows the localized label followed by " (USD)". Tapping it opens the menu.
                VexkText(
                    modifier = Modifier.clickable { isUnitDropDown.value = true },
                    type = VexkTextType.labelMediumLightGrey,
                    text = V_SP_08_N002(localization) + " " + "(" + balanceUnit.value + ")"
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Dismissing by tapping outside or pressing back only closes the menu and never
                // calls onChangedBalanceDropdown, so the unit stays as it was.
                DropdownMenu(
                    modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer),
                    expanded = isUnitDropDown.value,
                    onDismissRequest = {isUnitDropDown.value = false}
                ) {
                    // Each item closes the menu first and then passes a fixed code string that
                    // matches its visible text. The menu offers exactly JPY, USD, xJPY and BTC, so
                    // supporting another unit means adding another item here.
                    DropdownMenuItem(onClick = {
                        isUnitDropDown.value = false
                        onChangedBalanceDropdown("JPY")
                    }) {
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.labelMedium,
                            text = "JPY"
                        )
                    }
                    DropdownMenuItem(onClick = {
                        isUnitDropDown.value = false
                        onChangedBalanceDropdown("USD")
                    }) {
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.labelMedium,
                            text = "USD"
                        )
                    }
                    DropdownMenuItem(onClick = {
                        isUnitDropDown.value = false
                        onChangedBalanceDropdown("xJPY")
                    }) {
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.labelMedium,
                            text = "xJPY"
                        )
                    }
                    DropdownMenuItem(onClick = {
                        isUnitDropDown.value = false
                        onChangedBalanceDropdown("BTC")
                    }) {
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.labelMedium,
                            text = "BTC"
                        )
                    }
                }
            }
            // whereOverview defaults to true, so a caller must pass false to show the history
            // button. With true, a 20 dp tall spacer takes the button's place.
            if (!whereOverview) {
                IconButton(
                    onClick = onClickHistory,
                    content = {
                        Icon(
                            painter = painterResource(AppIcons.history.id),
                            tint = Color.Unspecified,
                            contentDescription = null
                        )
                    }
                )
            }else{
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // Visibility flag shared by the balance text, the eye icon and the approximation row. It
        // starts true, so amounts are shown at first, and like any plain remember it is lost when
        // the activity is recreated.
        var isBalanceIconChecked = remember { mutableStateOf(true) }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Chosen value: logged in and visible gives balance.f01, or "0.0" when balance is
            // null; logged in and hidden gives dots; logged out always gives dots, whatever the
            // flag says.
            val asset = if (isLoginSuccess) {
                when (isBalanceIconChecked.value) {
                    true -> balance?.f01 ?: "0.0"

                    false -> "..........."
                }
            } else {
                "..........."
            }
            VexkText(
                type = VexkTextType.displayAssetlarge,
                text = asset
            )
            // The handler ignores the lambda's new-value argument and negates the stored flag. The
            // result is the same, because Compose passes the negation of checked.
            IconToggleButton(
                checked = isBalanceIconChecked.value,
                onCheckedChange = { isBalanceIconChecked.value = !isBalanceIconChecked.value }
            )
            {
                // Shows eyeOn while amounts are visible and eyeOff while they are masked.
                when (isBalanceIconChecked.value) {
                    true -> Icon(
                        painter = painterResource(AppIcons.eyeOn.id),
                        tint = Color.Unspecified,
                        contentDescription = null
                    )

                    false -> Icon(
                        painter = painterResource(AppIcons.eyeOff.id),
                        tint = Color.Unspecified,
                        contentDescription = null
                    )
                }
            }
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // The approximation icon depends only on the visibility flag, not on login. When
            // logged out and visible, it still appears, next to "0.0".
            if (isBalanceIconChecked.value) {
                Icon(
                    painter = painterResource(AppIcons.approximation.id),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
            }
            // For example, logged in with f02 = "12.5" shows "$12.5", and a null balance shows
            // "0.0" without "$". Hidden shows dots. Logged out shows "0.0" even when hidden,
            // unlike the balance row above, which shows dots. The "$" prefix is fixed and does not
            // follow balanceUnit.
            val amount = if (isLoginSuccess) {
                when (isBalanceIconChecked.value) {
                    true -> if (balance != null){
                        "$" + balance.f02
                    }else{
                        "0.0"
                    }

                    false -> "..........."
                }
            } else {
                "0.0"
            }
            VexkText(
                type = VexkTextType.labelMediumLightGrey,
                text = amount
            )
        }
    }

}
