/*
 * Holds composable lambdas as fields of one object: a theme-tinted close icon, and three pairs in
 * which a login screen with empty email and password and do-nothing callbacks is drawn inside
 * VexkBackground. The three screen lambdas share one body, as do their three wrappers.
 */
package com.jalnotec.features.login

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkBackground

internal object ComposableSingletonsLoginScreenKt {
    /**
     * A null contentDescription leaves the close icon with no description for accessibility
     * services, marking it decorative.
     */
    internal var lambda1: @Composable () -> Unit = {
        Icon(AppIcons.close, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * Each run builds the screen with a nav controller remembered at this call site and callbacks
     * that ignore input, so typing or submitting changes nothing.
     */
    internal var lambda2: @Composable () -> Unit = {
        LoginScreenDefault(
            navHostController = rememberNavController(),
            uiInfo = LoginUiInfo(emailAddress = "", password = ""),
            emailAddressTextFieldInputChange = fun(_: String) {},
            passwordTextFieldInputChange = fun(_: String) {},
            submitButtonClick = fun() {},
        )
    }

    /**
     * Reads lambda2 each time it runs, because lambda2 is a var, so reassigning lambda2 changes
     * what this background wraps.
     */
    internal var lambda3: @Composable () -> Unit = { VexkBackground(lambda2) }

    internal var lambda4: @Composable () -> Unit = {
        LoginScreenDefault(
            navHostController = rememberNavController(),
            uiInfo = LoginUiInfo(emailAddress = "", password = ""),
            emailAddressTextFieldInputChange = fun(_: String) {},
            passwordTextFieldInputChange = fun(_: String) {},
            submitButtonClick = fun() {},
        )
    }

    internal var lambda5: @Composable () -> Unit = { VexkBackground(lambda4) }

    internal var lambda6: @Composable () -> Unit = {
        LoginScreenDefault(
            navHostController = rememberNavController(),
            uiInfo = LoginUiInfo(emailAddress = "", password = ""),
            emailAddressTextFieldInputChange = fun(_: String) {},
            passwordTextFieldInputChange = fun(_: String) {},
            submitButtonClick = fun() {},
        )
    }

    internal var lambda7: @Composable () -> Unit = { VexkBackground(lambda6) }
}
