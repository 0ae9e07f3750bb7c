/*
 * Renders a single open spot order as a Compose column with a header row, an order-type line and a
 * body row. Before drawing anything, the composable returns early if f05 or f06 is null. It then
 * reads the shared Vocabulary.localization once and passes it to every localized label. The body
 * row derives a fill ratio from f08 over f07 for a pie chart, formats amounts with
 * ConverterM.addComma and places a cancel button that forwards to the caller's onClickCancel
 * callback.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.localization.C01_N004
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM
import com.jalnotec.utils.DateM
import kotlin.text.substringBefore

// Lays out one open spot order: its pair, date, order type and side,
// fill progress, amounts and a cancel button.
@Composable
public fun OpenOrderItem(
    modifier : Modifier = Modifier,
    openOrder : OpenOrderSpotModel,
    onClickCancel: ()->Unit = {},
    onClickEditPrice : () -> Unit = {}
){
    // Returning early from a composable emits no UI at all for this order, so a null f05 or f06
    // leaves nothing in the list rather than a partly drawn item.
    openOrder.f05 ?: return
    // Past this check f06 is treated as non-null, which lets the later lowercase() calls run
    // without a safe call.
    openOrder.f06 ?: return
    val localization = Vocabulary.localization

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The header shows f04 unchanged on the left, while the right side formats f20 through
            // DateM and is end-aligned so it sits against the right edge under SpaceBetween.
            VexkText(
                type = VexkTextType.labelMediumWhite,
                text = openOrder.f04
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = DateM.getDateTimeStringFromString(openOrder.f20),
                textAlign = TextAlign.End
            )
        }

        // "s" marks the sell side; f16 == "2" marks a limit order
        VexkText(
            type = VexkTextType.bodyMediumWhite,
            text = when{
                // Lowercasing lets "S" and "s" match alike; any other value falls through to the
                // else branch and gets the V_MY_19_N019 label and the secondaryContainer color.
                openOrder.f06.lowercase() == "s" ->{
                    // Only the side after the slash comes from localization, while "Limit" and
                    // "Market" are fixed strings; any f16 other than "2" reads as Market.
                    if(openOrder.f16 == "2") "Limit / " + V_MY_19_N020(localization)
                    else  "Market / " + V_MY_19_N020(localization)
                }
                else ->{
                    if(openOrder.f16 == "2") "Limit / " + V_MY_19_N019(localization)
                    else  "Market / " + V_MY_19_N019(localization)
                }
            },
            color = if (openOrder.f06.lowercase() == "s") MaterialTheme.colorScheme.onSecondaryContainer
            else MaterialTheme.colorScheme.secondaryContainer
        )

        // The fixed 80dp height gives fillMaxHeight in the button column a bound, so
        // Arrangement.Bottom there pins the cancel button to the bottom of this row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Guarding a zero f07 keeps the ratio at 0 instead of NaN or Infinity; for example f08
            // "25" and f07 "100" give 0.25, passed to the chart as ratioFilled.
            val ratio = if (openOrder.f07.toFloat() == 0f) 0F else openOrder.f08.toFloat() / openOrder.f07.toFloat()
            // Weights 0.3 and 0.7 split, in a 3 to 7 ratio, the width left after the unweighted
            // button column is measured.
            Column(
                modifier = Modifier.weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // isSell repeats the same lowercase "s" test, so the chart's side always agrees
                // with the text color of the order-type line.
                TradeOrderPieChart(
                    isSell = openOrder.f06.lowercase() == "s",
                    ratioFilled = ratio,
                    paddingValue = 5.dp,
                    strokeWidth = 10.dp
                )
            }
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    VexkText(
                        type = VexkTextType.bodySmallGrey,
                        text = V_MY_03_N029(localization)
                    )
                    // Both amounts in this row pass f22 as the second addComma argument, so the
                    // filled value and the total after " / " share one formatting.
                    VexkText(
                        modifier = Modifier
                            .padding(start = 10.dp),
                        type = VexkTextType.bodySmallGrey,
                        text = ConverterM.addComma(openOrder.f08, openOrder.f22.toInt()).toString(),
                        color = textWhite
                    )

                    // This text has no start padding; the leading " / " string supplies the gap
                    // after the white amount.
                    VexkText(
                        type = VexkTextType.bodySmallGrey,
                        text = " / " + ConverterM.addComma(openOrder.f07, openOrder.f22.toInt())
                    )

                }

                // substringBefore("/") keeps the part of f04 before the first slash, so "abc/xyz"
                // shows as "(ABC)"; with no slash the whole of f04 is upper-cased.
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = "(" + openOrder.f04.substringBefore("/").uppercase() + ")"
                )

                Row(
                    modifier = Modifier
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VexkText(
                        type = VexkTextType.bodySmallGrey,
                        text = V_MY_03_N014(localization)
                    )
                    // This amount is formatted with f23 rather than f22 as its second addComma
                    // argument.
                    VexkText(
                        modifier = Modifier
                            .padding(start = 10.dp),
                        type = VexkTextType.bodySmallGrey,
                        text = ConverterM.addComma(openOrder.f12, openOrder.f23.toInt()).toString(),
                        color = textWhite
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ){
                // The button calls onClickCancel directly, so with the default empty lambda a tap
                // does nothing.
                Button(
                    onClick = onClickCancel,
                    modifier = Modifier
                        .height(30.dp),
                    shape = vexkShapes.small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer
                    )
                ){
                    VexkText(
                        modifier = Modifier,
                        type = VexkTextType.bodySmallGrey,
                        text = C01_N004(localization),
                        color = textWhite
                    )
                }
            }
        }

        // Adds 15dp below each item, outside the body row's fixed 80dp height.
        Spacer(modifier = Modifier.height(15.dp))

    }

}
