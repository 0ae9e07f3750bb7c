/*
 * Renders a wallet balances section in Compose: a header with a search toggle, an optional search
 * field, a hide-zero switch, column titles and one row per balance that matches the query. Search
 * visibility, query text, the sheet flag and the selected balance are remembered local state.
 * Clicking a row stores that balance and then raises the flag, so the bottom sheet composes on the
 * next pass. The hide-zero choice is copied from a VexkApplication field after first composition
 * and written back on every toggle, which shares it with any other code reading that field.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_SP_08_N001
import com.jalnotec.core.localization.wallets_balances
import com.jalnotec.core.ui.BalanceListItem
import com.jalnotec.core.ui.HideZeroBalanceWallet
import com.jalnotec.core.ui.VexkLogo
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

/**
 * Balances screen: search field, hide-zero toggle and the filtered list of balances,
 * with a bottom sheet for the selected balance.
 */
@ExperimentalMaterialApi
@Composable
fun BalancesList(
    navController: NavController,
    modifier: Modifier = Modifier,
    localization: Localization,
    detailBalances: List<SpotDetailBalance>,
    onClickSearch: () -> Unit = {},
) {
    // search_status decides whether the search field is composed, and searchCoin holds the query
    // text; an empty query means no filtering at all.
    val search_status = remember { mutableStateOf(false) }
    val searchCoin = remember { mutableStateOf("") }
    // isTogle is the flag that composes the bottom sheet for the selected balance.
    val isTogle = remember { mutableStateOf(false) }

    val selectedBalance = remember { mutableStateOf<SpotDetailBalance?>(null) }

    // The non-null assertion below holds because the row click sets selectedBalance before it sets
    // isTogle. onDismiss only clears the flag and leaves the last balance stored.
    if (isTogle.value) { // shown after a balance has been clicked
        BottomSheetForMarketType(
            controller = navController,
            balance = selectedBalance.value!!,
            onCLickType = {
            },
            onDismiss = {
                isTogle.value = false
            }
        )
    }

    // This starts as false and is replaced by the stored application value once the effect below
    // runs, so the first frame may show the switch off.
    var isHideZeroBalance by remember { mutableStateOf(false) }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // With Unit as the key, this runs once each time the composable enters composition. Later
        // writes to the application field by other code are not picked up until then.
        LaunchedEffect(key1 = Unit) {
            isHideZeroBalance = VexkApplication.statusHideZeroBalancesInSpotFutureWallet
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VexkText(
                type = VexkTextType.headlineWhite,
                text = wallets_balances(localization)
            )
            IconButton(onClick = {
                search_status.value = !search_status.value //to close the searchField
                if (!search_status.value) { //if it has just clicked to close, then searchCoin should be reset
                    searchCoin.value = ""
                }
            }) {
                VexkLogo(
                    modifier = Modifier
                        .size(24.dp),
                    resId = com.jalnotec.core.R.drawable.header_search_logo
                )
            }
        }
        // Cancel both hides the field and clears the query, like closing it from the header
        // button, so no filter stays active once the field is hidden.
        if (search_status.value) {
            SearchCoinFieldForSpotWallet(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
                localization = localization,
                hideKeyBoard = {
                },
                onSearching = { searchCoin.value = it },
                onClickCancel = {
                    search_status.value = false //to close the searchField
                    searchCoin.value = ""
                }
            )
        }
        // The toggle writes the shared application field and the local state together; the local
        // write is what triggers recomposition of the list.
        HideZeroBalanceWallet(
            modifier = Modifier.fillMaxWidth(),
            localization,
            isContainWalletWord = false,
            isChecked = isHideZeroBalance,
            onChecked = {
                VexkApplication.statusHideZeroBalancesInSpotFutureWallet = it
                isHideZeroBalance = it
            }
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = V_SP_08_N001(localization)
                )
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = V_MY_03_N029(localization)
                )
            }
            // The filter runs over all of detailBalances on every recomposition. It is a
            // case-insensitive substring test against f02 or f01; for example, the query "Bt"
            // lowercases to "bt" and matches an f01 of "BTC".
            detailBalances.forEach { balance ->
                val condition = if (searchCoin.value.isEmpty()) {
                    true
                } else {
                    balance.f02.lowercase().contains(searchCoin.value.lowercase()) || balance.f01.lowercase()
                        .contains(searchCoin.value.lowercase())
                }
                if (condition) {
                    // Rows that fail the search are never composed, but zero balances are still
                    // composed and only receive visible = false.
                    BalanceListItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                        balance = balance,
                        baseCurrency = "USDT",
                        visible = if (isHideZeroBalance) {
                            // The value is compared after conversion to Double, so any form equal
                            // to zero, such as 0.00, counts as a zero balance and is hidden.
                            if (balance.f03.toDouble() == 0.0) {
                                false
                            } else {
                                true
                            }
                        } else {
                            true
                        },

                        onClick = {
                            selectedBalance.value = balance
                            isTogle.value = true
                        }
                    )
                }
            }
        }
    }
}
