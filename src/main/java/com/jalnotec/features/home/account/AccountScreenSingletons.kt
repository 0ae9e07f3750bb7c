/*
 * Keeps two reusable composables. lambda-2 places lambda-1 inside VexkBackground, and lambda-1
 * shows AccountScreen with a locally remembered NavController. Its AccountViewModel comes from
 * hiltViewModel, so it needs a Hilt-enabled ViewModel owner above it.
 */
package com.jalnotec.features.home.account

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.VexkBackground

internal object AccountScreenSingletons {
    // lambda-1 for VexkBackground content
    val `lambda-1`: @Composable () -> Unit = {
        val navController = rememberNavController()
        AccountScreen(navController = navController, viewModel = hiltViewModel<AccountViewModel>())
    }

    // lambda-2: lambda-1 wrapped in VexkBackground
    val `lambda-2`: @Composable () -> Unit = {
        VexkBackground(content = `lambda-1`)
    }
}
