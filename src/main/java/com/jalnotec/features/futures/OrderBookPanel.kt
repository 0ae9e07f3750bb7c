/*
 * Draws a fixed-height order book: a divider, a centred heading and, once an order book has
 * arrived, two side-by-side columns of 25 rows each. The order book and the current pair come from
 * the view model's flows and are read as Compose state. Any new emission recomposes the panel and
 * recomputes every sum and fraction. Each level k uses a group of four consecutive fields: the
 * left column takes the first two as price and amount, and the right column takes the last two.
 * Each column totals its 25 amounts, then passes every row its amount divided by that total, so
 * bars are scaled per side, while the pair only supplies the two decimal counts shared by all
 * rows.
 */
package com.jalnotec.features.futures

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

// Order book panel: one side on the left, the other on the right, each row with a volume bar.
@Composable
internal fun OrderBookPanel(viewModel: TradeFuturesChartViewModel, localization: Localization) {
    // collectAsStateWithLifecycle collects only while the lifecycle owner is at least STARTED, so
    // updates pause in the background and the State keeps its last value. Reading through `by`
    // subscribes this composable: each new order book recomposes the whole panel, including both
    // 25-term sums. A delegated local cannot be smart-cast, which is why every later read repeats
    // orderBook!!.
    val orderBook by viewModel.orderBookModel.collectAsStateWithLifecycle()
    // The pair is read only for the two decimal counts below. A new pair emission recomposes the
    // panel even if the order book is unchanged. While the pair is null, both counts fall back to
    // 2.
    val pair by viewModel.currentPair.collectAsStateWithLifecycle()

    // The outer column has a fixed height of 500.dp regardless of content, and stacks the divider,
    // heading and two-column row from the top. Each column's 25 rows share whatever height is left
    // after the divider and heading.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The vertical padding adds 5.dp above and below the 1.dp line, so the divider takes 11.dp
        // before the heading starts.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )

        // The heading uses the value returned by V_SP_03_C01_N001 for the given localization,
        // centred over the full width. It is drawn whether or not an order book has arrived, so
        // before the first emission the panel shows only the divider and this heading.
        VexkText(
            Modifier
                .fillMaxWidth(),
            VexkTextType.headlineWhite,
            V_SP_03_C01_N001(localization),
            MaterialTheme.colorScheme.onPrimary,
            TextAlign.Center
        )

        // Nothing below the heading is composed while orderBook is null, so no sum or division
        // runs without data. Because orderBook is a delegated local, this check does not
        // smart-cast it, and the !! reads in both columns rely on it instead.
        if (orderBook != null) {

            // Both decimal counts are computed once and shared by all 50 rows, so one value of the
            // pair's f08 sets the price decimals on both sides. For example, with no pair yet
            // every row is passed 2. After a pair arrives, the next recomposition passes that
            // pair's f08 converted with toInt().
            val priceDecimals = if (pair != null) pair!!.f08.toInt() else 2
            // This uses the same fallback as priceDecimals: the pair's f09 through toInt(), or 2
            // when there is no pair. It goes to every row as the argument after the price
            // decimals.
            val amountDecimals = if (pair != null) pair!!.f09.toInt() else 2

            // Both columns take weight 0.5f, so each gets half of the width and SpaceBetween has
            // no spare room to distribute. The inner paddings (3.dp at the left column's end, 3.dp
            // at the right column's start) leave a 6.dp gap between the columns, with 12.dp at
            // each outer edge. Top alignment makes both columns start at the same height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // The left column always passes false as the first argument and reads the first
                // and second field of each group of four. For level k (0-based), those are f(4k+1)
                // and f(4k+2), for example f01/f02, then f05/f06.
                Column(
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(start = 12.dp, end = 3.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The flag is remembered per column position, but it is overwritten on every
                    // composition before any row reads it. So the initial true never reaches a
                    // row; each row sees the result of this composition's sumAsk. It is separate
                    // from the right column's flag, so one side can draw bars while the other
                    // draws none.
                    val barsDisplayAskSellDepth = remember { mutableStateOf(true) }
                    // The amounts are summed as Double and only the total is narrowed to Float,
                    // which limits rounding error over twenty-five terms. The sum covers the second
                    // field of groups 1 to 25 (f02, f06, …, f98). Changing which rows are drawn
                    // does not change this sum unless it is edited too.
                    val sumAsk =
                        (orderBook!!.f02.toDouble() + orderBook!!.f06.toDouble() + orderBook!!.f10.toDouble() + orderBook!!.f14.toDouble() + orderBook!!.f18.toDouble() + orderBook!!.f22.toDouble()
                                + orderBook!!.f26.toDouble() + orderBook!!.f30.toDouble() + orderBook!!.f34.toDouble() + orderBook!!.f38.toDouble() + orderBook!!.f42.toDouble() + orderBook!!.f46.toDouble()
                                + orderBook!!.f50.toDouble() + orderBook!!.f54.toDouble() + orderBook!!.f58.toDouble() + orderBook!!.f62.toDouble() + orderBook!!.f66.toDouble() + orderBook!!.f70.toDouble()
                                + orderBook!!.f74.toDouble() + orderBook!!.f78.toDouble() + orderBook!!.f82.toDouble() + orderBook!!.f86.toDouble() + orderBook!!.f90.toDouble()
                                + orderBook!!.f94.toDouble() + orderBook!!.f98.toDouble()).toFloat()
                    // The flag is false only when the narrowed total is exactly 0f, which also
                    // covers amounts whose total cancels to zero. It guards the Float division in
                    // each row: without it, 0f / 0f would produce NaN, or a non-zero amount over
                    // 0f would produce Infinity, rather than throwing.
                    barsDisplayAskSellDepth.value = (sumAsk != 0f)

                    // The last argument is the row's share of the side total, used as its bar
                    // length. Example: f02 = 2 and sumAsk = 10 gives 0.2. With all amounts at zero
                    // it is 0f.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f01,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f02,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f02.toFloat() / sumAsk)
                    )
                    // Each further row repeats the same pattern, shifted by four fields: price
                    // f(4k+1), amount f(4k+2), and fraction f(4k+2) / sumAsk.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f05,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f06,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f06.toFloat() / sumAsk)
                    )
                    // Level 2 reads price f09 and amount f10. Its fraction uses the same sumAsk as
                    // every other left row, so the 25 left fractions add up to 1, apart from
                    // rounding, whenever sumAsk is non-zero.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f09,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f10,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f10.toFloat() / sumAsk)
                    )
                    // Level 3 reads f13 and f14. Rows are composed in field order, so the top of
                    // the column is level 0 (f01) and the bottom is level 24 (f97). Reordering
                    // these calls changes only the drawing order, not any fraction.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f13,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f14,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f14.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f17,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f18,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f18.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f21,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f22,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f22.toFloat() / sumAsk)
                    )
                    // Level 6 reads f25 and f26: 4 × 6 + 1 = 25 for the price and 4 × 6 + 2 = 26
                    // for the amount. Any field index on this side can be checked the same way.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f25,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f26,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f26.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f29,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f30,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f30.toFloat() / sumAsk)
                    )
                    // Level 8 reads f33 and f34 (4 × 8 + 1 and 4 × 8 + 2).
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f33,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f34,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f34.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f37,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f38,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f38.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f41,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f42,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f42.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f45,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f46,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f46.toFloat() / sumAsk)
                    )
                    // Level 12 reads f49 and f50. Example: with f50 = 5 and sumAsk = 40, the bar
                    // fraction is 0.125. If every other left amount were zero, sumAsk would equal
                    // f50 and the fraction would be 1.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f49,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f50,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f50.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f53,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f54,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f54.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f57,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f58,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f58.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f61,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f62,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f62.toFloat() / sumAsk)
                    )
                    // Level 16 reads f65 for the price and f66 for the amount, which is the
                    // seventeenth term of sumAsk.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f65,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f66,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f66.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f69,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f70,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f70.toFloat() / sumAsk)
                    )
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f73,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f74,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f74.toFloat() / sumAsk)
                    )
                    // Level 19 reads f77 and f78. Like every row, it reads
                    // barsDisplayAskSellDepth.value again, and that value was assigned from sumAsk
                    // earlier in this same composition.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f77,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f78,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f78.toFloat() / sumAsk)
                    )

                    // Levels 20 to 24 (f81 to f98) follow the same rule, and their amounts f82,
                    // f86, f90, f94 and f98 are the last five terms of sumAsk. If one of these
                    // rows were dropped and the sum left alone, the visible left fractions would
                    // add up to less than 1.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f81,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f82,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f82.toFloat() / sumAsk)
                    )
                    // Level 21 reads price f85 and amount f86.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f85,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f86,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f86.toFloat() / sumAsk)
                    )
                    // Level 22 reads price f89 and amount f90.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f89,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f90,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f90.toFloat() / sumAsk)
                    )
                    // Level 23 reads price f93 and amount f94.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f93,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f94,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f94.toFloat() / sumAsk)
                    )
                    // This is level 24, the last left row: 4 × 24 + 1 = 97 and 4 × 24 + 2 = 98.
                    // The other two fields of this group, f99 and f100, are read by the last row
                    // of the right column.
                    OrderBookPriceAmountElementInChart(
                        false,
                        orderBook!!.f97,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f98,
                        if (!barsDisplayAskSellDepth.value) 0f else (orderBook!!.f98.toFloat() / sumAsk)
                    )
                }

                // The right column mirrors the left one: it has the same weight with the paddings
                // swapped, but aligns to End, and its rows pass true rather than false as the
                // first argument. It reads the same orderBook value as the left column within one
                // composition.
                Column(
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(start = 3.dp, end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {

                    // Like the left flag, this one is rewritten from sumBid on every composition
                    // before any row uses it. The two flags are independent, so a zero sumBid
                    // clears only the right-hand bars.
                    val barsDisplayBidBuyDepth = remember { mutableStateOf(true) }
                    // The sum covers the fourth field of groups 1 to 25 (f04, f08, …, f100).
                    // Summing in Double and narrowing once keeps rounding error lower than twenty-five
                    // Float additions.
                    val sumBid =
                        (orderBook!!.f04.toDouble() + orderBook!!.f08.toDouble() + orderBook!!.f12.toDouble() + orderBook!!.f16.toDouble() + orderBook!!.f20.toDouble() + orderBook!!.f24.toDouble()
                                + orderBook!!.f28.toDouble() + orderBook!!.f32.toDouble() + orderBook!!.f36.toDouble() + orderBook!!.f40.toDouble() + orderBook!!.f44.toDouble() + orderBook!!.f48.toDouble()
                                + orderBook!!.f52.toDouble() + orderBook!!.f56.toDouble() + orderBook!!.f60.toDouble() + orderBook!!.f64.toDouble() + orderBook!!.f68.toDouble() + orderBook!!.f72.toDouble()
                                + orderBook!!.f76.toDouble() + orderBook!!.f80.toDouble() + orderBook!!.f84.toDouble() + orderBook!!.f88.toDouble() + orderBook!!.f92.toDouble()
                                + orderBook!!.f96.toDouble() + orderBook!!.f100.toDouble()).toFloat()
                    // A total of exactly 0f sends 0f to every right row instead of dividing by
                    // zero. Example: if all 25 fourth fields are zero, sumBid is 0f and each row
                    // gets 0f rather than NaN.
                    barsDisplayBidBuyDepth.value = (sumBid != 0f)

                    // The right column reads the third and fourth field of each group of four. For
                    // level k (0-based), those are f(4k+3) for price and f(4k+4) for amount.
                    // Example: with f04 = 3 and sumBid = 12, the bar fraction is 0.25.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f03,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f04,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f04.toFloat() / sumBid)
                    )
                    // Each following row shifts by four fields (f07/f08, f11/f12, …) and divides
                    // its amount by sumBid.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f07,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f08,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f08.toFloat() / sumBid)
                    )
                    // On this side, level 2 reads 4 × 2 + 3 = 11 for the price and 4 × 2 + 4 = 12
                    // for the amount.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f11,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f12,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f12.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f15,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f16,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f16.toFloat() / sumBid)
                    )
                    // Level 4 reads f19 and f20; f20 is the fifth term of sumBid.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f19,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f20,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f20.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f23,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f24,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f24.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f27,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f28,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f28.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f31,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f32,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f32.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f35,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f36,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f36.toFloat() / sumBid)
                    )
                    // Level 9 reads f39 and f40 (4 × 9 + 3 and 4 × 9 + 4).
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f39,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f40,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f40.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f43,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f44,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f44.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f47,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f48,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f48.toFloat() / sumBid)
                    )
                    // Level 12 reads f51 and f52. Example: with f52 = 6 and sumBid = 24, the bar
                    // fraction is 0.25. The 25 right fractions add up to 1, apart from rounding,
                    // whenever sumBid is non-zero.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f51,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f52,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f52.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f55,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f56,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f56.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f59,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f60,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f60.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f63,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f64,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f64.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f67,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f68,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f68.toFloat() / sumBid)
                    )
                    // Level 17 reads price f71 and amount f72.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f71,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f72,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f72.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f75,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f76,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f76.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f79,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f80,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f80.toFloat() / sumBid)
                    )

                    // Levels 20 to 24 read f83 to f100, and their amounts f84, f88, f92, f96 and
                    // f100 are the final five terms of sumBid. If one of these rows were dropped
                    // and the sum left unchanged, the visible right fractions would add up to less
                    // than 1.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f83,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f84,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f84.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f87,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f88,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f88.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f91,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f92,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f92.toFloat() / sumBid)
                    )
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f95,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f96,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f96.toFloat() / sumBid)
                    )
                    // This is level 24, the last row of the panel: 4 × 24 + 3 = 99 and 4 × 24 + 4
                    // = 100, so f100 is the highest field this composable reads. The price and
                    // amount decimals here are the same values passed to the first left row.
                    OrderBookPriceAmountElementInChart(
                        true,
                        orderBook!!.f99,
                        priceDecimals,
                        amountDecimals,
                        orderBook!!.f100,
                        if (!barsDisplayBidBuyDepth.value) 0f else (orderBook!!.f100.toFloat() / sumBid)
                    )
                }
            }
        }
    }
}
