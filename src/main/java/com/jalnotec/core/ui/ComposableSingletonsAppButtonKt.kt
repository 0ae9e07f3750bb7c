/*
 * Holds eight composable lambdas, each drawing one button composable with fixed sample text and,
 * where a click handler is passed, an empty one. Each lambda is an object property, so it is built
 * once when the object is first used and then reused. The lambdas share no state, and any call
 * order works. Colors read from MaterialTheme.colorScheme come from whatever theme surrounds the
 * call.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Sample content for the button composables.
object ComposableSingletonsAppButtonKt {
    internal val lambda_1: @Composable () -> Unit = {
        AppButton(
            text = "Outlined",
            buttonType = AppButtonType.Outlined,
            onClick = {})
    }

    internal val lambda_2: @Composable () -> Unit = {
        AppButton(
            text = "Text Button",
            buttonType = AppButtonType.Text,
            onClick = {})
    }

    internal val lambda_3: @Composable () -> Unit = {
        AppButton(
            text = "Filled",
            borderColor = MaterialTheme.colorScheme.onSecondary,
            buttonType = AppButtonType.Filled,
            onClick = {})
    }

    /**
     * No buttonType is given, so AppButton's default type applies.
     */
    internal val lambda_4: @Composable () -> Unit = {
        AppButton(
            text = "Text",
            onClick = {})
    }

    /**
     * Fixes the width at 120.dp through the passed modifier.
     */
    internal val lambda_5: @Composable () -> Unit = {
        val modifier = Modifier.width(
            120.dp
        )
        AppButtonWithIcon(
            resId = AppIcons.vdnDeposit,
            text = "Withdraw",
            modifier = modifier,
            textColor = MaterialTheme.colorScheme.onPrimaryContainer,
            onClick = {}
        )
    }

    /**
     * Narrower than lambda_5, at 100.dp, and passes an icon as vector rather than resId.
     */
    internal val lambda_6: @Composable () -> Unit = {
        val modifier = Modifier.width(
            100.dp
        )
        AppButtonWithIcon2(
            modifier = modifier,
            text = "100,000 VND",
            vector = AppIcons.linePlus,
            textColor = MaterialTheme.colorScheme.onPrimaryContainer,
            onClick = {}
        )
    }

    /**
     * Passes no onClick, unlike the samples above.
     */
    internal val lambda_7: @Composable () -> Unit = {
        HomeIconButton(
            text = "Sample",
            drawableIcon = AppIcons.deposit
        )
    }

    /**
     * Passes only icon and text, with no modifier or click handler.
     */
    internal val lambda_8: @Composable () -> Unit = {
        ButtonContentWithIcon(
            icon = AppIcons.deposit,
            text = "Deposit"
        )
    }
}
