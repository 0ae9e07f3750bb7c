package com.jalnotec.features.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_MY_19_N008
import com.jalnotec.core.localization.V_MY_19_N009
import com.jalnotec.core.localization.V_MY_19_N012
import com.jalnotec.core.localization.V_MY_19_N015
import com.jalnotec.core.localization.V_MY_19_N017
import com.jalnotec.core.localization.V_MY_19_N018
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.localization.V_SP_09_N012
import com.jalnotec.core.localization.common_average
import com.jalnotec.core.localization.common_conditions
import com.jalnotec.core.localization.common_order_number
import com.jalnotec.core.localization.common_time_created
import com.jalnotec.core.localization.history_canceled_order
import com.jalnotec.core.localization.history_partial_filled
import com.jalnotec.core.localization.history_unfilled
import com.jalnotec.core.localization.trades_ordertype_stopmarket
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.utils.ConverterM
import com.jalnotec.utils.DateM
import com.jalnotec.vexk.R
import java.util.Locale

// Order detail drawer: lays out the order's status, type and side, amounts,
// prices, conditions, total and creation time.
@Composable
fun OrderDetailDrawer(
    localization: Localization,
    history: HistorySpotOrder,
    showClosedButton: Boolean, onDismiss: () -> Unit
) {

    // The three precisions live in remembered state, so they survive recomposition, and the lookup
    // below reassigns them on each composition. If a later composition finds no matching pair, the
    // values from the last match stay in place rather than going back to 2.
    var minPricePrecision by remember { mutableStateOf(2) }
    var minVolPrecision by remember { mutableStateOf(2) }
    var minQuoteVolPrecision by remember { mutableStateOf(2) }
    // Collects every pair whose f02 matches, but only the last element is read, which is what
    // gives a later duplicate precedence.
    var tmpInfo: ArrayList<DefaultInfoModel> = ArrayList()
    // Precision comes from the last entry in VexkApplication.pairs whose f02 equals history.f04,
    // so a later duplicate overrides an earlier one. When pairs is non-null but holds no such
    // entry, all three precisions keep their default of 2. When pairs is null, all three
    // precisions keep their default of 2.
    VexkApplication.pairs?.let { pairs ->
        pairs.forEach { if (it.f02 == history.f04) tmpInfo.add(it) }
        // f09 sets the volume precision, and f08 sets both the price precision and the
        // quote-volume precision.
        tmpInfo.lastOrNull()?.let { item ->
            minVolPrecision = item.f09.toInt()
            minPricePrecision = item.f08.toInt()
            minQuoteVolPrecision = item.f08.toInt()
        }
    }

    // topMargin is both the horizontal padding of the outer column and the vertical gap between
    // most rows below.
    val topMargin = 15.dp
    val itemPadding = 10.dp
    // fillMaxHeight(0.9f) caps the drawer at 90% of the height it is offered, so it never covers
    // the whole space.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
            .fillMaxWidth()
            .padding(horizontal = topMargin, vertical = 0.dp)
            .fillMaxHeight(fraction = .9f)
    ) {
        //HeaderClosed
        if (showClosedButton) {
            // The close button sits at the end of a full-width row. The composable never hides
            // itself: the click only forwards to onDismiss, and the caller must remove the drawer.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {
                IconButton(
                    onClick = { onDismiss() },
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_drawer_closed),
                            contentDescription = null,
                        )
                    }
                )
            }
        }else{
            // With no close button, a fixed 30dp spacer still reserves vertical room at the top,
            // so the content below does not start flush with the edge.
            Spacer(modifier = Modifier.height(30.dp))
        }

        Spacer(modifier = Modifier.height(itemPadding))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            VexkText(
                text = V_MY_19_N008.invoke(localization),
                textType = VexkTextType.labelMediumLightGrey
            )
            Spacer(modifier = Modifier.height(topMargin))

            // The same pair string f04 also keys the precision lookup above and supplies the
            // quote-currency suffix of the filled-value row.
            VexkText(
                text = history.f04,
                textType = VexkTextType.headlineWhite
            )

            Spacer(modifier = Modifier.height(topMargin))

            // Status codes are compared after lowercasing: "c" is canceled, "f" is filled with a
            // fixed 100%, "p" is partially filled with a computed percentage, and any other value,
            // including an empty string, counts as unfilled.
            val statusText = when (history.f16.lowercase()) {
                "c" -> history_canceled_order.invoke(localization)
                "f" -> V_SP_09_N012.invoke(localization) +
                        " (" + (100).toString() + "%)"

                "p" -> {
                    // The percentage is filled amount f08 over order amount f07 times 100, for
                    // example "0.25" / "1" × 100 = 25.0, then passed to makeDecimal2 with 0 as the
                    // second argument. Because this is Double division, an f07 of "0" gives
                    // Infinity (or NaN when f08 is also 0) rather than throwing.
                    val percent = history.f08.toDouble() / history.f07.toDouble() * 100
                    history_partial_filled.invoke(localization) +
                            " (" + ConverterM.makeDecimal2(percent, 0) + "%)"
                }

                else -> history_unfilled.invoke(localization)
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The check icon appears only for the filled status, and it uses the same
                // secondaryContainer tint as the filled text.
                if (history.f16.lowercase() == "f") {
                    Icon(
                        imageVector = AppIcons.checkLine,
                        tint = MaterialTheme.colorScheme.secondaryContainer,
                        contentDescription = null
                    )
                }

                // Filled text takes secondaryContainer and canceled text takes
                // onSecondaryContainer. Every other status passes Color.Unspecified, which leaves
                // the color to VexkText.
                VexkText(
                    text = statusText,
                    color =
                    when (history.f16.lowercase()) {
                        "f" -> MaterialTheme.colorScheme.secondaryContainer
                        "c" -> MaterialTheme.colorScheme.onSecondaryContainer
                        else -> Color.Unspecified
                    },
                    textType = VexkTextType.labelMediumWhite
                )
            }

            Spacer(modifier = Modifier.height(25.dp))

            //Order number
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                VexkText(
                    text = common_order_number.invoke(localization),
                    textType = VexkTextType.labelMediumLightGrey,
                    textAlign = TextAlign.Start
                )
                // The order identifier f02 is printed as-is, with no formatting.
                VexkText(
                    text = history.f02,
                    textType = VexkTextType.labelMediumWhite
                )
            }

            Spacer(modifier = Modifier.height(topMargin))

            //Order type / side
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                VexkText(
                    text = V_MY_19_N009.invoke(localization),
                    textType = VexkTextType.labelMediumLightGrey,
                    textAlign = TextAlign.Start
                )

                // Only an f06 of "s" (any case) selects the V_MY_19_N020 label and the
                // onSecondaryContainer color. Every other value, including empty, gets
                // V_MY_19_N019 and secondaryContainer, the same pair of colors the status row
                // uses.
                var orderSide = ""
                var color: Color
                if (history.f06.lowercase() == "s") {
                    orderSide = V_MY_19_N020.invoke(localization)
                    color = MaterialTheme.colorScheme.onSecondaryContainer
                } else {
                    orderSide = V_MY_19_N019.invoke(localization)
                    color = MaterialTheme.colorScheme.secondaryContainer
                }

                var orderType = ""
                // f13 is matched as exact strings "1" to "5" with no trimming or case change. Any
                // unknown code falls back to the same label as "2". Code "3" reads an Android
                // string resource instead of the Localization object, so it follows the device
                // locale rather than localization.
                when (history.f13) {
                    "1" -> orderType = V_MY_19_N017.invoke(localization)
                    "2" -> orderType = V_MY_19_N015.invoke(localization)
                    "3" -> orderType = stringResource(R.string.trades_ordertype_market_in_time) //market orders
                    "4" -> orderType = trades_ordertype_stopmarket.invoke(localization) //stop market
                    "5" -> orderType = V_MY_19_N018.invoke(localization)
                    else -> orderType = V_MY_19_N015.invoke(localization)
                }
                // Type and side are joined as "type / side", and the whole text takes the side's
                // color.
                VexkText(
                    text = (orderType + " / " + orderSide),
                    color = color,
                    textType = VexkTextType.labelMediumWhite
                )
            }

            Spacer(modifier = Modifier.height(topMargin))

            //Filled / Amount
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The label is two localized strings joined by "/", matching the "filled / total"
                // order of the values to its right.
                VexkText(
                    text = V_SP_09_N012.invoke(localization) +
                            "/" + V_MY_03_N029.invoke(localization),
                    textType = VexkTextType.labelMediumLightGrey,
                    textAlign = TextAlign.Start
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Filled amount f08 and order amount f07 both use minVolPrecision, which comes
                    // from the matched pair's f09 (default 2). The filled amount is shown in white
                    // and the total in grey after " / ".
                    val stringToDouble1 = ConverterM.deleteDot(
                        history.f08,
                        minVolPrecision
                    )
                    VexkText(
                        text = "$stringToDouble1",
                        textType = VexkTextType.labelMediumWhite
                    )

                    val stringToDouble =
                        ConverterM.deleteDot(history.f07, minVolPrecision)

                    VexkText(
                        text = " / $stringToDouble",
                        textType = VexkTextType.labelMediumLightGrey
                    )
                }
            }

            Spacer(modifier = Modifier.height(topMargin))

            //Average price / Price
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                VexkText(
                    text = common_average.invoke(localization) +
                            "/" + V_MY_03_N014.invoke(localization),
                    textType = VexkTextType.labelMediumLightGrey,
                    textAlign = TextAlign.Start
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Average fill price f12 and order price f10 share minPricePrecision, taken
                    // from the pair's f08.
                    val str3 = ConverterM.deleteDot(history.f12, minPricePrecision)
                    VexkText(
                        text = "$str3",
                        textType = VexkTextType.labelMediumWhite
                    )

                    val stringToDouble = ConverterM.deleteDot(history.f10, minPricePrecision)

                    VexkText(
                        text = " / $stringToDouble",
                        textType = VexkTextType.labelMediumLightGrey
                    )
                }
            }

            Spacer(modifier = Modifier.height(topMargin))


            //Conditions / trigger
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                VexkText(
                    text = common_conditions.invoke(localization),
                    textType = VexkTextType.labelMediumLightGrey,
                    textAlign = TextAlign.Start
                )

                if (history.f11.isNotEmpty() && history.f11.isNotEmpty() && history.f11 != "0" && history.f11.toDouble() != 0.toDouble()) {
                    val stringToDouble = ConverterM.deleteDot(history.f11, minPricePrecision);

                    VexkText(
                        text = "$stringToDouble",
                        textType = VexkTextType.labelMediumWhite
                    )
                } else {
                    VexkText(
                        text = "--",
                        textType = VexkTextType.labelMediumWhite
                    )
                }

            }

            Spacer(modifier = Modifier.height(itemPadding))

            // The one-pixel divider separates the order details above from the filled value and
            // creation time below.
            Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.primary)

            Spacer(modifier = Modifier.height(itemPadding))

            //Filled amount x average price, in the quote currency
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                VexkText(
                    text = V_MY_19_N012.invoke(localization),
                    textType = VexkTextType.labelMediumLightGrey,
                    textAlign = TextAlign.Start
                )
                // Filled value = filled amount × average price, for example 0.5 × 20000 = 10000.0.
                // It is passed through makeDecimal2 with 2, converted to a string, and then
                // trimmed by deleteDot to the quote-volume precision.
                val double = (history.f08.toDouble() * history.f12.toDouble())
                val valuePriceDecimal2 = ConverterM.makeDecimal2(double, 2)
                val stringValueCount = ConverterM.deleteDot(
                    valuePriceDecimal2.toString(),
                    minQuoteVolPrecision
                )

                // The unit is the part of f04 after the first "/", uppercased, for example
                // "btc/usdt" gives "USDT". If f04 has no "/", substringAfter returns the whole
                // string, so the full pair is shown uppercased.
                VexkText(
                    text = stringValueCount + " " + history.f04.substringAfter(delimiter = "/").uppercase(),
                    textType = VexkTextType.labelMediumWhite
                )
            }

            Spacer(modifier = Modifier.height(topMargin))

            //Order date and time
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                VexkText(
                    text = common_time_created.invoke(localization),
                    textType = VexkTextType.labelMediumLightGrey,
                    textAlign = TextAlign.Start
                )

                // The creation timestamp f14 is passed as a string to
                // DateM.getDateTimeStringFromString, and whatever it returns is shown unchanged.
                VexkText(
                    text = DateM.getDateTimeStringFromString(history.f14),
                    textType = VexkTextType.labelMediumWhite
                )
            }
        }

    }
}
