/*
 * Builds the language settings page. The route calls MainActivity.closeAllClient once on entry,
 * then shows a padded column holding a list of supported locales. Each row shows the matching
 * VexkStrings titles and adds a check icon to the active localization's row. Tapping a row stores
 * the locale in Compose state, and the recomposition this triggers passes it to
 * VexkApplication.saveLocalLocalization and clears the flag.
 */
package com.jalnotec.features.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.localization.VexkStrings
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.features.main.MainActivity
import java.util.Locale

@Composable
fun SettingLanguageRoute(
    navController: NavController
) {

    // A Unit key makes the effect run once when the route enters composition, not on each
    // recomposition; leaving and re-entering runs it again.
    LaunchedEffect(Unit) {
        MainActivity.closeAllClient()
    }

    SettingLanguageScreen(navController)
}

@Composable
fun SettingLanguageScreen(
    navController: NavController
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ){

        // The passed onClick does nothing, so a tap only has the effects coded inside
        // LanguageChooser.
        LanguageChooser(modifier = Modifier, onClick = {})
    }

}

    @Composable
fun LanguageChooser(
        modifier: Modifier = Modifier,
        onClick: (locale: Locale) -> Unit = {}
    ) {

        // The derived value is remembered across recompositions and re-evaluates only when a
        // Compose state object read inside the block changes.
        val details by remember {
            derivedStateOf {
                MainActivity.supportedLocalesNow
            }
        }

    // Read at composition and compared with each listed locale to decide which row gets the check
    // icon.
    val localization = Vocabulary.localization
    val languages = VexkStrings.values()
    val isExchanged = remember { mutableStateOf(false) }

    // English is only the starting value; nothing is saved until a tap sets the flag below.
    val selectedLocale = remember { mutableStateOf(Locale.ENGLISH) }

        // Runs during composition: the tap's state write recomposes this function, this block
        // saves the chosen locale, and clearing the flag stops the save from repeating on later
        // recompositions.
        if (isExchanged.value) {
            VexkApplication.saveLocalLocalization(selectedLocale.value)
            isExchanged.value = false
        }

    val scrollState = rememberScrollState()

        // Supported locales, Thai is not offered
        LazyColumn(modifier = modifier.fillMaxWidth()) {
            // Only a locale whose toString is exactly "th" is skipped, so Locale("th", "TH"),
            // which prints "th_TH", would still be listed.
            items (details.toList()) { locale ->

                if (locale.toString() != "th") {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Both writes happen in one click handler, so the recomposition
                                // they cause already sees the new locale when it saves.
                                isExchanged.value = true
                                selectedLocale.value = locale
                                onClick(locale)
                                println("ddd $selectedLocale")
                            }
                            .height(60.dp),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Locale equality compares language, country and variant, so a
                            // regional variant of the active language does not get the check.
                            if (locale == localization.locale) {
                                // Titles of every VexkStrings entry with this locale are joined by
                                // the list's toString; brackets are stripped, so a single title T
                                // becomes "[T]" and then "T".
                                VexkText(
                                    style = VexkTextType.bodyMediumWhite,
                                    text = (languages.filter { it.locale == locale }
                                        .map { it.title }.toString()
                                        .replace("[", "").replace("]", "")),
                                    color = MaterialTheme.colorScheme.onTertiary,
                                )
                                // A null description keeps accessibility services from reading the
                                // icon, and the Unspecified tint keeps the drawable's own colors.
                                Icon(
                                    painter = painterResource(id = AppIcons.check.id),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                            } else {
                                // Same title text as above, in the style's default color and with
                                // no check icon.
                                VexkText(
                                    style = VexkTextType.bodyMediumWhite,
                                    text = (languages.filter { it.locale == locale }
                                        .map { it.title }.toString()
                                        .replace("[", "").replace("]", "")),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

@Composable
@Preview (showBackground = true)
fun SettingLanguagePreview() {
    // VexkTheme supplies the MaterialTheme colors the screen reads.
    VexkTheme {
        SettingLanguageScreen(rememberNavController())
    }
}
