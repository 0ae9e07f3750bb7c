/*
 * Renders a scrollable settings screen with three on/off toggles that choose which order types get
 * order confirmation reminders. The route function forwards its NavController to the screen, which
 * builds the layout, and the preview wraps the screen in the app theme. Each toggle's value lives
 * only in remembered local state. It starts with only the second toggle on, and nothing here
 * stores it beyond the composition.
 */
package com.jalnotec.features.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.jalnotec.core.localization.V_MY_18_P03_N004
import com.jalnotec.core.localization.V_MY_18_P03_N005
import com.jalnotec.core.localization.V_MY_18_P03_N006
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.ui.TextToggleMenuItem
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme

@Composable
fun SettingPreferenceOrderConfirmRoute(navController: NavController) {
    SettingPreferenceOrderConfirmScreen(navController)
}

@Composable
fun SettingPreferenceOrderConfirmScreen(navController: NavController) {
    val localization = Vocabulary.localization

    // Each MutableState is handed to one TextToggleMenuItem as isChecked and flipped by that
    // item's onClick. remember keeps the values across recompositions but not after the screen
    // leaves composition.
    val forQueuedOrder = remember { mutableStateOf(false) }
    val forLimitOrder = remember { mutableStateOf(true) }
    val forMarketOrder = remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    // Background and padding come after verticalScroll, so they apply to the scrolled content and
    // move with it.
    val modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .background(MaterialTheme.colorScheme.background)
        .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This hint is a fixed English literal with an embedded line break, while the toggle
        // labels come from the localization functions.
        VexkText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 15.dp),
            text = "Select the order types to turn on order \n confirmation reminders for.",
            vexkTextType = VexkTextType.bodySmallGrey
        )

        // onClick inverts the current value, so a tap on an unchecked item sets it to true, and
        // the state change recomposes the item as checked.
        TextToggleMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = V_MY_18_P03_N004(localization),
            enabled = true,
            isChecked = forQueuedOrder,
            onClick = {
                forQueuedOrder.value = !forQueuedOrder.value
            },
        )
        // The Spacer has no height of its own, so its 8dp top and bottom padding gives a 16dp gap
        // between toggles.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp))
        TextToggleMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = V_MY_18_P03_N005(localization),
            enabled = true,
            isChecked = forLimitOrder,
            onClick = {
                forLimitOrder.value = !forLimitOrder.value
            },
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp))
        TextToggleMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = V_MY_18_P03_N006(localization),
            enabled = true,
            isChecked = forMarketOrder,
            onClick = {
                forMarketOrder.value = !forMarketOrder.value
            },
        )
    }
}

/**
 * rememberNavController supplies a controller so the screen can render in the preview without a
 * navigation graph.
 */
@Preview(showBackground = true)
@Composable
fun SettingPreferenceOrderConfirmScreenPreview() {
    VexkTheme {
        SettingPreferenceOrderConfirmScreen(navController = rememberNavController())
    }
}
