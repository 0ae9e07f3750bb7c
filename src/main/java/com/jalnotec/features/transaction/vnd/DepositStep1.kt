/*
 * Shows the bank-selection step of the VND deposit flow: a step label, a heading and a bank
 * picker. The bank list comes from the view model's bankList flow, and the picked position is held
 * locally in this composable. Each pick updates that position and then passes the chosen BankModel
 * to the caller through onSelectedBank.
 */
package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.WA_DE_006
import com.jalnotec.core.localization.WA_DE_007
import com.jalnotec.core.localization.WA_WI_001
import com.jalnotec.core.ui.SelectBankForVnd
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import java.util.Locale

// Bank selection step of the VND deposit route.
@Composable
internal fun DepositStep1(
    modifier: Modifier = Modifier,
    model: VNDViewModel,
    localization: Localization,
    enabled: Boolean = true,
    onSelectedBank: (BankModel) -> Unit
) {
    // Collected with lifecycle awareness, so the picker recomposes whenever bankList emits a new
    // list.
    val banks by model.bankList.collectAsStateWithLifecycle()
    // -1 means no bank is picked yet; remember keeps the value across recompositions but not
    // across configuration changes.
    val selectedIndex = remember { mutableStateOf(-1) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The localized text gets the literal "1 : " appended and uses the onTertiary colour,
            // setting it apart from the description beside it.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = WA_WI_001.invoke(localization) + "1 : ",
                color = MaterialTheme.colorScheme.onTertiary
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = WA_DE_006.invoke(localization)
            )
        }
        // Locale.ROOT makes the uppercasing independent of the device locale, so locale-specific
        // case rules do not change the heading.
        VexkText(
            type = VexkTextType.bodyMediumWhite,
            text = WA_DE_007.invoke(localization)
                .uppercase(locale = Locale.ROOT)
        )

        SelectBankForVnd(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            localization = localization,
            enabled = enabled,
            items = banks,
            selectedIndex = selectedIndex.value,
            onSelectBank = remember(selectedIndex, onSelectedBank) {
                { index: Int, bank: BankModel ->
                    selectedIndex.value = index
                    onSelectedBank.invoke(bank)
                }
            }
        )
    }
}
