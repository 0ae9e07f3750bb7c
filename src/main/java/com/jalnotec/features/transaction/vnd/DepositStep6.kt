/*
 * Shows a step of the VND deposit flow as a column of localized texts: a heading, two notice
 * lines, and a fee line ending in "%". The fee number comes either from the optional selected bank
 * or from the view model. The composable reads the view model and the bank and changes no state.
 */
package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_SP_10_N006
import com.jalnotec.core.localization.WA_DE_010
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.transaction_vnd_confirm_notice1
import com.jalnotec.core.localization.transaction_vnd_confirm_notice2
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.utils.ConverterM

/**
 * Leaving selectedBank at its default of null makes the fee line show viewModel.feeDeposit.
 */
@Composable
internal fun DepositStep6(
    modifier: Modifier = Modifier,
    viewModel: VNDViewModel,
    localization: Localization,
    selectedBank: BankModel? = null,
) {
    // Only this outer column gets the caller's modifier; the spacers build fresh ones.
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VexkText(
            text = WA_DE_010(localization),
            type = VexkTextType.bodySmallGrey,
            color = MaterialTheme.colorScheme.onTertiary
        )
        // No spacer sits between the two notice lines, so they stack directly.
        Spacer(modifier = Modifier.height(5.dp))
        VexkText(
            text = transaction_vnd_confirm_notice1(localization),
            type = VexkTextType.bodySmallGrey
        )
        // This line sets onPrimary, while the first notice keeps whatever colour its text type
        // gives.
        VexkText(
            text = transaction_vnd_confirm_notice2(localization),
            type = VexkTextType.bodySmallGrey,
            color = MaterialTheme.colorScheme.onPrimary
        )
        Spacer(modifier = Modifier.height(15.dp))

        // The fee comes from the selected bank when there is one, otherwise from the view model
        if (selectedBank != null) {
            // f03 is converted to Double so it goes through the same makeDecimal2 call, with 1 as
            // the second argument, that the other branch uses.
            VexkText(
                text = WA_DE_030(localization) + " " + V_SP_10_N006(localization) + ": " +
                        ConverterM.makeDecimal2(selectedBank.f03.toDouble(), 1) + "%",
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary
            )

        } else {
            // The string is built the same way as in the bank branch, so only the number's source
            // differs.
            VexkText(
                text = WA_DE_030(localization) + " " + V_SP_10_N006(localization) + ": " +
                        ConverterM.makeDecimal2(viewModel.feeDeposit, 1) + "%",
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary
            )

        }

    }
}
