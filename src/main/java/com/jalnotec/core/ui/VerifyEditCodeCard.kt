/*
 * Wraps the verification-code form in a Material 3 card with 12 dp rounded corners, using the
 * theme's onBackground color as its container. Every constructor argument is passed unchanged to
 * VerifyEditCodeCardContent, which runs inside the card's ColumnScope content lambda. The class is
 * itself a composable function value, so a caller keeps an instance and invokes it to draw the
 * card.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalnotec.core.localization.Localization

internal class VerifyEditCodeCard(
    private val availableOtp: Boolean,
    private val localization: Localization,
    private val userId: String,
    private val enabled: Boolean,
    private val onClickClosed: () -> Unit,
    private val verifiedCode: MutableState<String>,
    private val onValueChangedCode: (String) -> Unit,
    private val onPositiveClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.onBackground,
            ),
        ) {
            // A new content object is built on each recomposition, which is harmless because it
            // holds only these constructor values; the typed code lives in the caller's
            // MutableState.
            VerifyEditCodeCardContent(
                availableOtp = availableOtp,
                localization = localization,
                userId = userId,
                enabled = enabled,
                onClickClosed = onClickClosed,
                verifiedCode = verifiedCode,
                onValueChangedCode = onValueChangedCode,
                onPositiveClick = onPositiveClick
            ).invoke(this)
        }
    }
}
