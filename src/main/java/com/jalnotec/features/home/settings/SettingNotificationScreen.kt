/*
 * Builds a scrollable settings column with a language entry at the top and four notification
 * toggles below a divider. The language row shows the current locale header beside its label, and
 * tapping it navigates to the language settings route through the passed NavController. Each
 * toggle is bound to its own remembered Boolean state, and its change callback negates that state.
 * The route function only forwards the controller to the screen, and the preview supplies a
 * throwaway controller inside the app theme.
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
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.jalnotec.core.localization.V_HM_01_N069
import com.jalnotec.core.localization.V_MY_18_P01_N005
import com.jalnotec.core.localization.V_MY_18_P01_N006
import com.jalnotec.core.localization.V_MY_18_P01_N007
import com.jalnotec.core.localization.V_MY_18_P01_N008
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.localesHeader
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.TextMenuItem
import com.jalnotec.core.ui.TextToggleMenuItem
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme

/**
 * Entry point for the navigation graph, passing the same controller through unchanged.
 */
@Composable
fun SettingNotificationRoute(navController: NavController) {
    SettingNotificationScreen(navController)
}


@Composable
fun SettingNotificationScreen(
    navController: NavController,
){
    // Read once per composition and passed to every label function, so all row texts come from the
    // same localization value.
    val localization = Vocabulary.localization

    val scrollState = rememberScrollState()
    // All four flags start as true on every first composition, and because they are held with
    // remember rather than saved state, they keep their values across recompositions only while
    // this screen stays in the composition.
    val checkStateActivity = remember { mutableStateOf(true) }
    val checkStateTradeNotification = remember { mutableStateOf(true) }
    val checkStateVexkNews = remember { mutableStateOf(true) }
    val checkStateSystemMessage = remember { mutableStateOf(true) }
    // Padding is applied after background, so the inset area is also painted with the theme
    // background, and the vertical scroll makes the column scroll when its rows exceed the screen
    // height.
    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(scrollState)
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The trailing text comes from localesHeader, so it reflects the localization read above.
        TextMenuItem(
            modifier = Modifier.fillMaxWidth(),
            type = VexkTextType.labelMediumWhite,
            color = MaterialTheme.colorScheme.onPrimary,
            text = V_HM_01_N069(localization),
            additionalText = localesHeader(localization),
            onClick = {
                navController.navigate(Destination.SETTING_LANGUAGE.route)
            }
        )
        Divider(
            modifier = Modifier.padding(bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // The state object itself is passed so the row can read its current value, and the
        // callback flips it: true becomes false, and a second tap restores true.
        TextToggleMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = V_MY_18_P01_N005(localization),
            state = checkStateActivity,
            onCheckedChange = {
                checkStateActivity.value = !checkStateActivity.value
            }
        )
        TextToggleMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = V_MY_18_P01_N006(localization),
            state = checkStateTradeNotification,
            onCheckedChange = {
                checkStateTradeNotification.value = !checkStateTradeNotification.value
            }
        )
        TextToggleMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = V_MY_18_P01_N007(localization),
            state = checkStateVexkNews,
            onCheckedChange = {
                checkStateVexkNews.value = !checkStateVexkNews.value
            }
        )
        TextToggleMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = V_MY_18_P01_N008(localization),
            state = checkStateSystemMessage,
            onCheckedChange = {
                checkStateSystemMessage.value = !checkStateSystemMessage.value
            }
        )
    }
}




/**
 * A controller from rememberNavController lets the language row's click handler compile and run in
 * the preview without a real navigation graph.
 */
@Preview(showBackground = true, device = "id:pixel_6")
@Composable
fun NotificationSettingPreview() {

    VexkTheme { SettingNotificationScreen(
        navController = rememberNavController()
    ) }
}
