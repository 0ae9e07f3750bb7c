/*
 * Holds four shared composable lambdas for the account document verification screen. Two of them
 * are identical edit icons: they draw AppIcons.edit with Color.Unspecified, so the drawable keeps
 * its own colours, and they have no content description. In the other pair, lambda-4 renders
 * lambda-3 inside VexkBackground.
 */
package com.jalnotec.features.home.account

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkBackground

/**
 * Because these are object properties, each lambda is built once and reused. Each composition of
 * lambda-3 remembers its own NavController and gets AccountViewModel through hiltViewModel, which
 * needs a Hilt-aware ViewModel owner above it.
 */
internal object AccountDocumentVerificationScreenSingletons {
    // lambda-1: untinted edit icon
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppIcons.edit.id),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
    // lambda-2: untinted edit icon
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppIcons.edit.id),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
    // lambda-3 for VexkBackground content
    val `lambda-3`: @Composable () -> Unit = {
        val navController = rememberNavController()
        AccountDocumentVerificationScreen(
            navController = navController,
            viewModel = hiltViewModel<AccountViewModel>()
        )
    }
    // lambda-4: lambda-3 wrapped in VexkBackground
    val `lambda-4`: @Composable () -> Unit = {
        VexkBackground(content = `lambda-3`)
    }
}
