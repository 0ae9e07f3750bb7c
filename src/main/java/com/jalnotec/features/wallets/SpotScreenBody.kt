/*
 * Shows the spot-wallet balances inside a lazy list item and picks one of three states from two
 * caller-owned flags. The progress bar is composed first from loadingProgressBar. While that flag
 * is true, nothing else is drawn. Once loading ends, isEmptyList chooses between a centered
 * empty-state image and the balances list.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.SpotScreenBody(
    navController: NavController,
    localization: Localization,
    detailList: State<List<SpotDetailBalance>?>,
    isEmptyList: MutableState<Boolean>,
    loadingProgressBar: MutableState<Boolean>
) {

    // The progress bar is called on every composition, whatever the state, and gets the loading
    // flag as its argument.
    CircularProgressBar(loadingProgressBar.value)

    if (!loadingProgressBar.value) {

        // The empty flag is read only after loading ends, so setting it during loading has no
        // visible effect until the progress flag clears.
        if (isEmptyList.value) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description marks the image as decorative for accessibility
                // services.
                Image(painterResource(AppIcons.empty.id), null)
            }

        } else {

            // onClickSearch is a no-op, so row taps do nothing here.
            BalancesList(
                navController = navController,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                localization = localization,
                // Falls back to a single placeholder entry while the list is not loaded yet
                detailBalances = detailList.value?: listOf(SpotDetailBalance()),
                onClickSearch = {}
            )

        }

    }

}
