/*
 * Builds the bodies of the app's dialogs from four private pieces. DialogCard gives the rounded
 * card and padded column, DialogTitle the headline and description, DialogRows the label and value
 * pairs, and DialogButtons a row of text buttons. Each public body stacks these in one order:
 * title, then any rows, then buttons, so the buttons always sit last.
 * CancelSpotOrderDialogCardContent alone skips DialogCard and lays out its own padded column with
 * no card around it. No body closes itself; every button only calls the lambda its caller passed
 * in.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.WA_WI_027
import com.jalnotec.core.localization.WA_WI_028
import com.jalnotec.core.localization.history_order_history
import com.jalnotec.utils.ConverterM
import com.jalnotec.vexk.R

/**
 * The card all dialog bodies below share: 12.dp corners on onBackground, a padded column.
 */
@Composable
private fun DialogCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onBackground)
    ) {
        // content is handed straight to the Column, so the caller's lambda runs in ColumnScope and
        // its children stack vertically, centred across the card.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
    }
}

@Composable
private fun DialogTitle(title: String, description: String) {
    // DialogTitle emits two texts with no container of its own, so they fall into whatever column
    // calls it.
    VexkText(type = VexkTextType.headlineWhite, text = title, color = MaterialTheme.colorScheme.onTertiary)
    // The description is centred with 10.dp of space above it, which sets it apart from the
    // headline.
    VexkText(
        modifier = Modifier.padding(top = 10.dp),
        type = VexkTextType.labelMediumWhite,
        text = description,
        color = MaterialTheme.colorScheme.tertiaryContainer,
        textAlign = TextAlign.Center
    )
}

/** Text buttons in a row, spread evenly over the card's width. */
@Composable
private fun DialogButtons(vararg buttons: Pair<String, () -> Unit>) {
    // SpaceAround puts equal space on both sides of each button, so a single OK button ends up
    // centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each pair is the label first and then its action, and buttons appear left to right in
        // argument order, so Yes always comes before No.
        buttons.forEach { (text, onClick) ->
            AppButton(text = text, textColor = MaterialTheme.colorScheme.onTertiary, type = AppButtonType.Text, onClick = onClick)
        }
    }
}

/** Body of VexkDialog: title, description, Yes and No. */
@Composable
internal fun VexkDialogContent(
    title: String,
    description: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    DialogCard {
        DialogTitle(title, description)
        DialogButtons(
            stringResource(R.string.common_yes) to onPositiveClick,
            stringResource(R.string.common_no) to onNegativeClick
        )
    }
}

/** Body of VexkAlertDialog: title, description and OK, which calls onDismiss. */
@Composable
internal fun VexkAlertDialogContent(
    title: String,
    description: String,
    onDismiss: () -> Unit,
) {
    DialogCard {
        DialogTitle(title, description)
        DialogButtons(stringResource(R.string.common_ok) to onDismiss)
    }
}

/**
 * Body of the order confirmation: the pair, the order type and side, the price and amount cut to
 * their decimal points, then Yes (places the order) and No.
 */
@Composable
internal fun SpotOrderLimitDialogContent(
    localization: Localization,
    title: String,
    description: String,
    pair: String,
    orderType: String,
    buySellType: String,
    orderPrice: String,
    priceDecimalPoint: Int,
    orderAmount: String,
    amountDecimalPoint: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // Commas are stripped so that a grouped value such as "1,234.5" parses as 1234.5 before
    // makeDecimal2 formats it to priceDecimalPoint places. If parsing still fails, for example on
    // "abc", the raw orderPrice is shown unchanged.
    val price = orderPrice.replace(",", "").toDoubleOrNull()?.let { ConverterM.makeDecimal2(it, priceDecimalPoint) } ?: orderPrice
    // The amount gets the same handling with its own amountDecimalPoint, independent of the price.
    val amount = orderAmount.replace(",", "").toDoubleOrNull()?.let { ConverterM.makeDecimal2(it, amountDecimalPoint) } ?: orderAmount
    DialogCard {
        DialogTitle(title, description)
        // The first row uses the pair as its label and joins the order type and side as the value,
        // for example "BTC/USDC" with "Limit / Buy".
        DialogRows(
            pair to "$orderType / $buySellType",
            V_MY_03_N014(localization) to price,
            V_MY_03_N029(localization) to amount
        )
        DialogButtons(
            stringResource(R.string.common_yes) to onPositiveClick,
            stringResource(R.string.common_no) to onNegativeClick
        )
    }
}

/** Label and value rows, the label at the start and the value at the end. */
@Composable
private fun DialogRows(vararg rows: Pair<String, String>) {
    // Each pair becomes its own full-width row with 8.dp above it. An empty value leaves only the
    // label at the start.
    rows.forEach { (label, value) ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            VexkText(type = VexkTextType.bodySmallGrey, text = label)
            // Values use onTertiary so they stand out from the grey labels.
            VexkText(type = VexkTextType.bodyMediumWhite, text = value, color = MaterialTheme.colorScheme.onTertiary)
        }
    }
}

/**
 * Inside CancelSpotOrderDialogContent's card: the order's pair, price and amount as they stand,
 * then Yes (cancels the order) and No.
 */
@Composable
internal fun CancelSpotOrderDialogCardContent(
    title: String,
    description: String,
    localization: Localization,
    openOrder: OpenOrderSpotModel,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // This has the same padding and arrangement as DialogCard's column but no Card, so it draws no
    // rounded background of its own.
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DialogTitle(title, description)
        // The price comes from f12 and the amount from f07 as raw strings, with no comma stripping
        // or decimal formatting, unlike SpotOrderLimitDialogContent. The pair is uppercased and
        // paired with an empty value, so it reads as a heading row.
        DialogRows(
            openOrder.f04.uppercase() to "",
            V_MY_03_N014(localization) to openOrder.f12,
            V_MY_03_N029(localization) to openOrder.f07
        )
        DialogButtons(
            stringResource(R.string.common_yes) to onPositiveClick,
            stringResource(R.string.common_no) to onNegativeClick
        )
    }
}

/**
 * Body shown when a VND withdrawal was applied for: a close icon, the notice, the order history
 * button and OK.
 */
@Composable
internal fun CompletedWithdrawForVndDialogContent(
    localization: Localization,
    onClickClosed: () -> Unit,
    onClickViewHistory: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    DialogCard {
        // End arrangement pushes the close button to the top right, above the title.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = onClickClosed, modifier = Modifier.size(25.dp)) {
                Icon(AppIcons.close, "", tint = MaterialTheme.colorScheme.primary)
            }
        }
        // The title and description come from localization keys rather than parameters, so callers
        // cannot change the text.
        DialogTitle(WA_WI_027(localization), WA_WI_028(localization))
        // onClickClosed, onClickViewHistory and onPositiveClick are separate callbacks, so the
        // close icon and OK can behave differently.
        DialogButtons(
            history_order_history(localization) to onClickViewHistory,
            stringResource(R.string.common_ok) to onPositiveClick
        )
    }
}

/** Body of the staging notice: one line per entry of notificationText, then OK. */
@Composable
internal fun StagingNotificationDialogContent(
    notificationText: List<String>,
    onDismiss: () -> Unit,
) {
    DialogCard {
        // Each entry is a separate full-width text with no textAlign set, unlike DialogTitle's
        // centred description. An empty list leaves only the OK button.
        notificationText.forEach { line ->
            VexkText(
                modifier = Modifier.fillMaxWidth(),
                type = VexkTextType.labelMediumWhite,
                text = line,
                color = MaterialTheme.colorScheme.tertiaryContainer
            )
        }
        DialogButtons(stringResource(R.string.common_ok) to onDismiss)
    }
}
