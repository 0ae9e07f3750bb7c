/*
 * Renders a fixed-height order book panel from the chart view model: a divider and a localized
 * title, then, once an order book has arrived, an ask column and a bid column of 25 levels each.
 * Both state flows are collected with lifecycle awareness, so a new order book or pair recomposes
 * the whole panel. The order book model carries every level as numbered fields, with asks and bids
 * interleaved in blocks of four: ask price, ask amount, bid price, bid amount. For each side the
 * panel first sums all 25 amounts. It then passes every row its price, its raw amount, the pair's
 * decimal counts and the amount's fraction of that side's sum.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_SP_03_C01_N001
import com.jalnotec.core.ui.OrderBookPriceAmountElementInChart
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

// Draws the order book as two columns (asks on the left, bids on the right). Each level is shown
// with its amount's share of the total of all 25 levels of its side.
@Composable
internal fun OrderBookPanel(model: TradeChartViewModel, localization: Localization) {
    // The lifecycle-aware collector stops collecting while the screen is below the started state.
    // Each new order book it delivers recomposes this panel.
    val orderBookModel       = model.orderBookModel.collectAsStateWithLifecycle()
    // The pair supplies the decimal counts used to format every row. It can still be null after
    // the order book has already arrived.
    val pairModel            = model.currentPair.collectAsStateWithLifecycle()
    // The fixed height keeps the panel from resizing as the number of visible levels changes.
    // Neither this column nor the two inner columns has a scroll modifier.
    val orderBookChartHeight = 500.dp
    // The outer column stacks the divider, the title and the two-column row from the top. Its
    // 500dp height stays fixed whatever the content, so the rows below the title are laid out
    // within whatever part of the 500dp the divider and title leave.
    Column(modifier = Modifier.fillMaxWidth().height(orderBookChartHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 5dp vertical padding sits outside the 1dp line, so the divider takes 11dp of height
        // in all and sets the panel apart from what is drawn above it.
        Divider(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
            thickness = 1.dp,
            color     = MaterialTheme.colorScheme.primary
        )
        // The title is drawn on every composition, even before any order book arrives. It spans
        // the full width, so TextAlign.Center centers it across the whole panel rather than only
        // within the text's own width.
        VexkText(modifier        = Modifier.fillMaxWidth(),
            textType     = VexkTextType.headlineWhite,
            text         = V_SP_03_C01_N001(localization),
            textColor    = MaterialTheme.colorScheme.onPrimary,
            textAlign    = TextAlign.Center
        )
        // Until the first order book arrives, only the divider and the title are drawn. Every
        // later !! on orderBookModel.value depends on this check.
        if (orderBookModel.value != null) {
            // Both decimal counts fall back to 2 while the pair is null, so rows can render before
            // the pair loads.
            val baseDecimals  = if (pairModel.value != null) pairModel.value!!.f08.toInt() else 2
            // f08 and f09 of the pair are converted with toInt, so each count is a whole number.
            // The same two values go to all 50 rows, asks and bids alike, so both columns always
            // receive one matching pair of counts. For example, a loaded pair whose f09 converts
            // to 4 gives quoteDecimals 4 to every row, while a null pair gives 2 for both counts.
            val quoteDecimals = if (pairModel.value != null) pairModel.value!!.f09.toInt() else 2
            // The 15dp top padding sets the columns apart from the title. Both children are
            // weighted and nothing else sits in this row, so the weights take up the full width.
            // SpaceBetween then has no free space to spread, and the two halves meet at the
            // padding gap.
            Row(modifier = Modifier.fillMaxWidth().padding(top = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.Top
            ) {
                // Both columns take weight 0.5, so asks and bids get equal halves of the row. The
                // 3dp inner padding on each side leaves a 6dp gap between them, and the 12dp outer
                // padding insets them from the edges.
                val askModifier = Modifier.weight(0.5f).padding(start = 12.dp, end  = 3.dp)
                // Asks align to the start edge and stack from the top, so the first ask level,
                // f01/f02, sits directly under the title on the left. The only value this column
                // computes for its rows is each level's share; all other arguments are raw fields
                // or the shared decimal counts.
                Column(modifier              = askModifier,
                    verticalArrangement   = Arrangement.Top,
                    horizontalAlignment   = Alignment.Start
                ) {
                    // This flag records whether shares can be computed for this column. It is
                    // overwritten on every composition, so its initial true never reaches a row.
                    val order = remember { mutableStateOf(true) }
                    // This sums the ask amounts of all 25 levels, in fields four apart
                    // starting at f02. The amounts are added in Double and narrowed to Float once
                    // at the end, which matches the Float division in each row. For example,
                    // amounts of 2, 3 and 5 with the rest at 0 give a total of 10, and those rows
                    // get shares of 0.2, 0.3 and 0.5.
                    val totalAskAmount = (orderBookModel.value!!.f02.toDouble() +
                                          orderBookModel.value!!.f06.toDouble() +
                                          orderBookModel.value!!.f10.toDouble() +
                                          orderBookModel.value!!.f14.toDouble() +
                                          orderBookModel.value!!.f18.toDouble() +
                                          orderBookModel.value!!.f22.toDouble() +
                                          orderBookModel.value!!.f26.toDouble() +
                                          orderBookModel.value!!.f30.toDouble() +
                                          orderBookModel.value!!.f34.toDouble() +
                                          orderBookModel.value!!.f38.toDouble() +
                                          orderBookModel.value!!.f42.toDouble() +
                                          orderBookModel.value!!.f46.toDouble() +
                                          orderBookModel.value!!.f50.toDouble() +
                                          orderBookModel.value!!.f54.toDouble() +
                                          orderBookModel.value!!.f58.toDouble() +
                                          orderBookModel.value!!.f62.toDouble() +
                                          orderBookModel.value!!.f66.toDouble() +
                                          orderBookModel.value!!.f70.toDouble() +
                                          orderBookModel.value!!.f74.toDouble() +
                                          orderBookModel.value!!.f78.toDouble() +
                                          orderBookModel.value!!.f82.toDouble() +
                                          orderBookModel.value!!.f86.toDouble() +
                                          orderBookModel.value!!.f90.toDouble() +
                                          orderBookModel.value!!.f94.toDouble() +
                                          orderBookModel.value!!.f98.toDouble()).toFloat()
                    // A total of exactly zero, as on an empty side, would make each row's division
                    // give NaN for 0/0 or Infinity for a nonzero amount over 0. With the flag
                    // false, every ask row gets a share of 0 instead.
                    order.value    = !( totalAskAmount == 0f )
                    // Each ask level reads its price and amount from a pair of fields, starting at
                    // f01/f02 and stepping by four. Rows are drawn top to bottom in field order.
                    // amountValue receives the raw amount and amountValueInF receives its share of
                    // the total.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f01,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f02,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f02.toFloat() / totalAskAmount else 0f
                    )
                    // Second ask level, price f05 and amount f06. Its share divides f06 by the
                    // same totalAskAmount as every other ask row, so with a total of 10 and an f06
                    // of 3 this row gets 0.3.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f05,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f06,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f06.toFloat() / totalAskAmount else 0f
                    )
                    // Third ask level, f09/f10. f10 is also one of the terms of totalAskAmount, so
                    // while all ask amounts are non-negative this row's share stays between 0 and
                    // 1.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f09,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f10,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f10.toFloat() / totalAskAmount else 0f
                    )
                    // Fourth ask level, f13/f14. When totalAskAmount is 0 the flag is false, so
                    // this row receives 0f without any division, but its raw f14 is still passed
                    // unchanged as amountValue.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f13,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f14,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f14.toFloat() / totalAskAmount else 0f
                    )
                    // Fifth ask level, f17/f18. The price field goes to the row as it is; only the
                    // amount is turned into a Float, and only to compute the share.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f17,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f18,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f18.toFloat() / totalAskAmount else 0f
                    )
                    // Sixth ask level, f21/f22. The row gets the exact f22 next to its Float
                    // share. For example, an amount of 1.5 in a total of 6 gives a share of 0.25.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f21,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f22,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f22.toFloat() / totalAskAmount else 0f
                    )
                    // Seventh ask level, f25/f26. A level with nothing on it still renders. An f26
                    // of 0 over a nonzero total gives a share of exactly 0, not a skipped row.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f25,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f26,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f26.toFloat() / totalAskAmount else 0f
                    )
                    // Eighth ask level, f29/f30. Once an order book exists, all 25 ask rows are
                    // drawn every time. The panel reads no level count and never stops early, so
                    // the number of rows does not depend on the data.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f29,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f30,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f30.toFloat() / totalAskAmount else 0f
                    )
                    // Ninth ask level, f33/f34. The share is measured only against the ask side's
                    // own total, and bid amounts never enter it. Equal amounts on the two sides
                    // can therefore show different shares.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f33,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f34,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f34.toFloat() / totalAskAmount else 0f
                    )
                    // Tenth ask level, f37/f38. Worked case: with totalAskAmount at 40 and f38 at
                    // 8, the share passed is 8f / 40f, which is 0.2.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f37,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f38,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f38.toFloat() / totalAskAmount else 0f
                    )
                    // Eleventh ask level, f41/f42. The share is worked out inside the call, so
                    // each recomposition caused by a new order book recomputes it from the fresh
                    // fields and the fresh total.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f41,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f42,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f42.toFloat() / totalAskAmount else 0f
                    )
                    // Twelfth ask level, f45/f46. The division is done in Float, so shares keep
                    // about seven significant digits. For example, an amount of 1 in a total of 3
                    // gives 0.33333334.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f45,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f46,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f46.toFloat() / totalAskAmount else 0f
                    )
                    // Thirteenth ask level, f49/f50. This is the middle of the 25 ask rows, with
                    // twelve levels above it and twelve below.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f49,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f50,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f50.toFloat() / totalAskAmount else 0f
                    )
                    // Fourteenth ask level, f53/f54. Only an exact zero total trips the guard. A
                    // total of 0.0001 still divides, so if f54 is that lone 0.0001 its share comes
                    // out as 1.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f53,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f54,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f54.toFloat() / totalAskAmount else 0f
                    )
                    // Fifteenth ask level, f57/f58. Every numerator is one of the terms of
                    // totalAskAmount, so the 25 ask shares add up to about 1, apart from Float
                    // rounding.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f57,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f58,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f58.toFloat() / totalAskAmount else 0f
                    )
                    // Sixteenth ask level, f61/f62. This row gets the same baseDecimals and
                    // quoteDecimals as every other row, so a late-loading pair changes all rows at
                    // once on the next recomposition.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f61,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f62,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f62.toFloat() / totalAskAmount else 0f
                    )
                    // Seventeenth ask level, f65/f66. If one level holds half of the side, for
                    // example 50 of a total of 100, its share is 0.5 and the other 24 levels share
                    // the remaining 0.5.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f65,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f66,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f66.toFloat() / totalAskAmount else 0f
                    )
                    // Eighteenth ask level, f69/f70. Each argument rereads orderBookModel.value,
                    // and within one composition these reads all return the same order book, so
                    // price, amount and share come from one snapshot.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f69,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f70,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f70.toFloat() / totalAskAmount else 0f
                    )
                    // Nineteenth ask level, f73/f74. The level's place in the column follows only
                    // from its field position, so levels appear in the order the order book model
                    // stores them.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f73,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f74,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f74.toFloat() / totalAskAmount else 0f
                    )
                    // Twentieth ask level, f77/f78. With a total of 25 and an f78 of 1, the share
                    // is 0.04.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f77,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f78,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f78.toFloat() / totalAskAmount else 0f
                    )
                    // Twenty-first ask level, f81/f82. Like every ask row it passes isBid = false,
                    // which is the value the row composable receives to tell the sides apart.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f81,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f82,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f82.toFloat() / totalAskAmount else 0f
                    )
                    // Twenty-second ask level, f85/f86. The pattern holds here as well: the price
                    // field is 4n minus 3 and the amount field is 4n minus 2 for level n, so level
                    // 22 reads 85 and 86.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f85,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f86,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f86.toFloat() / totalAskAmount else 0f
                    )
                    // Twenty-third ask level, f89/f90. A large total makes small levels show tiny
                    // shares. For example, 1 in 1000 gives 0.001.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f89,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f90,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f90.toFloat() / totalAskAmount else 0f
                    )
                    // Twenty-fourth ask level, f93/f94. This row's amount is the 24th of the 25
                    // terms summed into totalAskAmount above.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f93,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f94,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f94.toFloat() / totalAskAmount else 0f
                    )
                    // Last ask level, f97/f98, drawn at the bottom of the left column. f98 is the
                    // final term of totalAskAmount, so the 25 terms there pair up one to one with
                    // the 25 rows here. Adding or dropping a level means changing both the sum and
                    // the rows.
                    OrderBookPriceAmountElementInChart(isBid           = false,
                                                       amountPrice     = orderBookModel.value!!.f97,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f98,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f98.toFloat() / totalAskAmount else 0f
                    )
                }
                // This mirrors the ask column: bids sit on the right and align to the end edge,
                // with the 12dp padding on the outer side.
                val bidModifier = Modifier.weight(0.5f).padding(start = 3.dp, end  = 12.dp)
                // Bid rows align to the end edge, so they hug the right side while the ask rows
                // hug the left. Both columns stack from the top, so bid level n sits in the same
                // position down its column as ask level n.
                Column(modifier              = bidModifier,
                    verticalArrangement   = Arrangement.Top,
                    horizontalAlignment   = Alignment.End
                ) {
                    // Each column keeps its own flag, so a zero total on one side does not zero
                    // the shares on the other.
                    val order = remember { mutableStateOf(true) }
                    // This sums the bid amounts of all 25 levels, in fields four apart
                    // starting at f04. It uses the same Double accumulation and single Float
                    // narrowing as the ask total.
                    val total = (orderBookModel.value!!.f04.toDouble() +
                                 orderBookModel.value!!.f08.toDouble() +
                                 orderBookModel.value!!.f12.toDouble() +
                                 orderBookModel.value!!.f16.toDouble() +
                                 orderBookModel.value!!.f20.toDouble() +
                                 orderBookModel.value!!.f24.toDouble() +
                                 orderBookModel.value!!.f28.toDouble() +
                                 orderBookModel.value!!.f32.toDouble() +
                                 orderBookModel.value!!.f36.toDouble() +
                                 orderBookModel.value!!.f40.toDouble() +
                                 orderBookModel.value!!.f44.toDouble() +
                                 orderBookModel.value!!.f48.toDouble() +
                                 orderBookModel.value!!.f52.toDouble() +
                                 orderBookModel.value!!.f56.toDouble() +
                                 orderBookModel.value!!.f60.toDouble() +
                                 orderBookModel.value!!.f64.toDouble() +
                                 orderBookModel.value!!.f68.toDouble() +
                                 orderBookModel.value!!.f72.toDouble() +
                                 orderBookModel.value!!.f76.toDouble() +
                                 orderBookModel.value!!.f80.toDouble() +
                                 orderBookModel.value!!.f84.toDouble() +
                                 orderBookModel.value!!.f88.toDouble() +
                                 orderBookModel.value!!.f92.toDouble() +
                                 orderBookModel.value!!.f96.toDouble() +
                                 orderBookModel.value!!.f100.toDouble()).toFloat()
                    // The zero guard works as it does for asks: a bid side that sums to exactly
                    // zero gives every bid row a share of 0 instead of NaN or Infinity.
                    order.value    = !( total == 0f)
                    // Bid levels read price and amount from f03/f04 and then every four fields
                    // after. Apart from the fields, isBid = true is the only argument that differs
                    // from the ask rows.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f03,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f04,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f04.toFloat() / total else 0f
                    )
                    // Second bid level, price f07 and amount f08. With a bid total of 16 and an
                    // f08 of 12, this row gets 0.75, and an f04 of 4 would give the first row
                    // 0.25.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f07,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f08,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f08.toFloat() / total else 0f
                    )
                    // Third bid level, f11/f12. f12 is one of the terms of total, so while bid
                    // amounts are non-negative this share stays between 0 and 1.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f11,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f12,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f12.toFloat() / total else 0f
                    )
                    // Fourth bid level, f15/f16. When the bid total is exactly 0, this row gets 0f
                    // without any division, and the raw f16 is still passed as amountValue.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f15,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f16,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f16.toFloat() / total else 0f
                    )
                    // Fifth bid level, f19/f20. The bid price goes to the row as it is; only the
                    // amount becomes a Float, for the share.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f19,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f20,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f20.toFloat() / total else 0f
                    )
                    // Sixth bid level, f23/f24. For example, an f24 of 2.5 in a bid total of 10
                    // gives a share of 0.25.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f23,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f24,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f24.toFloat() / total else 0f
                    )
                    // Seventh bid level, f27/f28. An empty level with f28 at 0 still renders, with
                    // a share of exactly 0 whenever the bid total is nonzero.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f27,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f28,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f28.toFloat() / total else 0f
                    )
                    // Eighth bid level, f31/f32. All 25 bid rows are drawn whenever an order book
                    // exists, whatever the data holds, just as on the ask side.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f31,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f32,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f32.toFloat() / total else 0f
                    )
                    // Ninth bid level, f35/f36. The bid total excludes every ask amount, so a
                    // zero-sum ask side never affects the shares on this side.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f35,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f36,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f36.toFloat() / total else 0f
                    )
                    // Tenth bid level, f39/f40. Worked case: with a bid total of 50 and an f40 of
                    // 5, the share passed is 0.1.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f39,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f40,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f40.toFloat() / total else 0f
                    )
                    // Eleventh bid level, f43/f44. The share is worked out inside the call, so it
                    // is recomputed from the current fields on every recomposition.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f43,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f44,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f44.toFloat() / total else 0f
                    )
                    // Twelfth bid level, f47/f48. The division is in Float, so an amount of 2 in a
                    // total of 3 gives 0.6666667.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f47,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f48,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f48.toFloat() / total else 0f
                    )
                    // Thirteenth bid level, f51/f52, the middle of the 25 bid rows, with twelve
                    // levels above it and twelve below.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f51,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f52,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f52.toFloat() / total else 0f
                    )
                    // Fourteenth bid level, f55/f56. Any nonzero bid total divides normally,
                    // however small. A bid side holding only 0.002 in f56 gives this row a share
                    // of 1.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f55,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f56,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f56.toFloat() / total else 0f
                    )
                    // Fifteenth bid level, f59/f60. The 25 bid shares add up to about 1, apart
                    // from Float rounding, since each numerator is one term of the same total.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f59,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f60,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f60.toFloat() / total else 0f
                    )
                    // Sixteenth bid level, f63/f64. It uses the same two decimal counts as all the
                    // ask rows, so the sides never get different counts from this panel.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f63,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f64,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f64.toFloat() / total else 0f
                    )
                    // Seventeenth bid level, f67/f68. With a total of 200 and an f68 of 50, the
                    // share is 0.25.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f67,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f68,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f68.toFloat() / total else 0f
                    )
                    // Eighteenth bid level, f71/f72. All arguments come from the same order book
                    // snapshot read during this composition.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f71,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f72,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f72.toFloat() / total else 0f
                    )
                    // Nineteenth bid level, f75/f76. The vertical order comes only from field
                    // position, so the bid rows follow the stored level order.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f75,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f76,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f76.toFloat() / total else 0f
                    )
                    // Twentieth bid level, f79/f80. A total of 40 and an f80 of 2 give a share of
                    // 0.05.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f79,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f80,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f80.toFloat() / total else 0f
                    )
                    // Twenty-first bid level, f83/f84. It passes isBid = true, which sets it apart
                    // from the ask row at the same position in the other column.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f83,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f84,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f84.toFloat() / total else 0f
                    )
                    // Twenty-second bid level, f87/f88. For level n the bid price field is 4n
                    // minus 1 and the amount field is 4n, so level 22 reads 87 and 88.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f87,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f88,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f88.toFloat() / total else 0f
                    )
                    // Twenty-third bid level, f91/f92. A tiny level inside a large bid total shows
                    // a tiny share. For example, 3 in 3000 gives 0.001.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f91,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f92,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f92.toFloat() / total else 0f
                    )
                    // Twenty-fourth bid level, f95/f96. f96 is the 24th of the 25 terms summed
                    // into total above.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f95,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f96,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f96.toFloat() / total else 0f
                    )
                    // Last bid level, f99/f100, at the bottom of the right column. f100 closes
                    // both the bid total and the interleaved field sequence, so each sum term
                    // pairs one to one with a drawn row.
                    OrderBookPriceAmountElementInChart(isBid           = true,
                                                       amountPrice     = orderBookModel.value!!.f99,
                                                       baseDecimals    = baseDecimals,
                                                       quoteDecimals   = quoteDecimals,
                                                       amountValue     = orderBookModel.value!!.f100,
                                                       amountValueInF  = if (order.value) orderBookModel.value!!.f100.toFloat() / total else 0f
                    )
                }
            }
        }
    }
}
