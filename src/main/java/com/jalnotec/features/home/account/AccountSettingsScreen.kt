/*
 * Builds the account settings screen as a scrolling column of five menu rows. Each row pairs an
 * icon and a localized title with a tap action that navigates the shared NavController to one
 * settings destination route. The route function just passes its NavController to the screen.
 */
package com.jalnotec.features.home.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.jalnotec.core.localization.V_HM_01_N039
import com.jalnotec.core.localization.V_HM_01_N069
import com.jalnotec.core.localization.V_HM_12_N006_4
import com.jalnotec.core.localization.V_MY_18_N001
import com.jalnotec.core.localization.V_MY_18_P01_N001
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.localesHeader
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AccountMenuItem
import com.jalnotec.core.ui.AppIcons

@Composable
fun AccountSettingRoute(navController: NavController) {
    AccountSettingsScreen(navController)
}

@Composable
fun AccountSettingsScreen(navController: NavController) {
    // The titles and the language subtitle all come from calling vocabulary functions with this
    // one localization value.
    val l = Vocabulary.localization
    // The scroll state is remembered across recompositions, so the menu keeps its scroll position
    // when it redraws.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, end = 19.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows appear top to bottom in this order. Each action calls navigate with the route of
        // its Destination entry when the row is tapped.
        AccountMenuItem(
            icon = AppIcons.preference,
            title = V_MY_18_N001(l),
            action = {
                navController.navigate(Destination.SETTING_PREFERENCE.route)
            }
        )
        AccountMenuItem(
            icon = AppIcons.notificationSet,
            title = V_MY_18_P01_N001(l),
            action = {
                navController.navigate(Destination.SETTING_NOTIFICATION.route)
            }
        )
        // Only this row and the last one pass a subtitle. Here it comes from localesHeader, given
        // the same localization value.
        AccountMenuItem(
            icon = AppIcons.languageSet,
            title = V_HM_01_N069(l),
            action = {
                navController.navigate(Destination.SETTING_LANGUAGE.route)
            },
            subTitle = localesHeader(l)
        )
        AccountMenuItem(
            icon = AppIcons.privacy,
            title = V_HM_12_N006_4(l),
            action = {
                navController.navigate(Destination.SETTING_PRIVACY.route)
            }
        )
        // The subtitle is a fixed string literal, not a value read at runtime. This row is the
        // only one that sets isWrap to true.
        AccountMenuItem(
            icon = AppIcons.aboutUs,
            title = V_HM_01_N039(l),
            action = {
                navController.navigate(Destination.SETTING_ABOUTUS.route)
            },
            subTitle = "1.44.40",
            isWrap = true
        )
    }
}
