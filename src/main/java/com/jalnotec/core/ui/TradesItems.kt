/*
 * Builds trade-screen pieces in Compose: a four-bar ratio picker driven by touch, a listing
 * header, and a centred balance row. In the picker, four boolean states decide which bars are lit.
 * These states are set from the ratio argument when it changes, or from horizontal drags across
 * the row. Each step also reports 0, 25, 50, 75 or 100 through onRatioChanged. Drag handling
 * depends on the row's pixel width, which is written after layout and read by the touch filter.
 * The other two composables are stateless and only lay out what they are given.
 */
package com.jalnotec.core.ui

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes

// Trade ratio selector: four touch-driven bars with percentage labels that report
// the chosen ratio through a callback.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SelectTradeRatio(
    modifier: Modifier = Modifier,
    ratio: Int = 0,
    onRatioChanged: (Int) -> Unit,
    isSellTrade: Boolean = false
) {
   // Lit bars use onSecondaryContainer for a sell trade and secondaryContainer otherwise. Unlit
   // bars always use primaryContainer.
   val secondaryContainerCustom = if (isSellTrade) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.secondaryContainer

   val clickBar = remember { mutableStateOf(false) }
   // One flag per bar. Every branch sets them as a prefix, so bar n lit implies bars 1 to n-1 are
   // lit, and the lit count maps straight to a quarter step.
   val bar1Status = remember { mutableStateOf(false) }
   val bar2Status = remember { mutableStateOf(false) }
   val bar3Status = remember { mutableStateOf(false) }
   val bar4Status = remember { mutableStateOf(false) }
   
   remember(ratio) {
   when {
      // Runs when the ratio argument changes and snaps the incoming ratio down to a quarter step. For
      // example, 60 lights bars 1 and 2 and reports 50. Negative values give 0 and anything at or
      // above 100 gives 100. Because the callback fires during composition, callers must
      // tolerate repeated calls with the same value.
      ratio < 25 -> {
         bar1Status.value = false
         bar2Status.value = false
         bar3Status.value = false
         bar4Status.value = false
         onRatioChanged(0)
      }
      ratio < 50 -> {
         bar1Status.value = true
         bar2Status.value = false
         bar3Status.value = false
         bar4Status.value = false
         onRatioChanged(25)
      }
      ratio < 75 -> {
         bar1Status.value = true
         bar2Status.value = true
         bar3Status.value = false
         bar4Status.value = false
         onRatioChanged(50)
      }
      ratio < 100 -> {
         bar1Status.value = true
         bar2Status.value = true
         bar3Status.value = true
         bar4Status.value = false
         onRatioChanged(75)
      }
      else -> {
         bar1Status.value = true
         bar2Status.value = true
         bar3Status.value = true
         bar4Status.value = true
         onRatioChanged(100)
      }
   }
   }
   
   // Stays 0 until the first layout pass. During that time every quarter threshold is 0, so a drag
   // reports 0 for negative x and 100 for any positive x.
   val childWidthPx = remember {mutableStateOf(0)}
   
   // The position callback and touch filter are chained together after the caller's modifier, so
   // motionEvent.x and childWidthPx describe the same box. Returning true from the filter consumes
   // every event, so the row keeps the whole gesture.
   Row(
      modifier
         .onGloballyPositioned { coordinates ->
            childWidthPx.value = coordinates.size.width
         }
         .pointerInteropFilter { motionEvent ->
            when (motionEvent.action) {
               MotionEvent.ACTION_DOWN -> {
                  clickBar.value = true
               }
               // Only moves change the selection; a tap that lifts without moving leaves the bars
               // alone. x is truncated to Int and tested against open quarter bands. For example,
               // with width 400, x = 150 falls between 100 and 200, lights two bars and reports
               // 50. Unlike the ratio snapping, the first quarter reports 25, so 0 is reached only
               // by dragging left of the row. An x of exactly 0 or on an edge such as 100 matches
               // no branch and keeps the previous state.
               MotionEvent.ACTION_MOVE -> {
                  if (motionEvent.x.toInt() < 0) {
                     bar1Status.value = false
                     bar2Status.value = false
                     bar3Status.value = false
                     bar4Status.value = false
                     onRatioChanged(0)
                  } else if (motionEvent.x.toInt() > 0 && motionEvent.x.toInt() < childWidthPx.value / 4) {
                     bar1Status.value = true
                     bar2Status.value = false
                     bar3Status.value = false
                     bar4Status.value = false
                     onRatioChanged(25)
                  } else if (motionEvent.x.toInt() > childWidthPx.value / 4 && motionEvent.x.toInt() < childWidthPx.value / 2) {
                     bar1Status.value = true
                     bar2Status.value = true
                     bar3Status.value = false
                     bar4Status.value = false
                     onRatioChanged(50)
                  } else if (motionEvent.x.toInt() > childWidthPx.value / 2 && motionEvent.x.toInt() < childWidthPx.value * 3 / 4) {
                     bar1Status.value = true
                     bar2Status.value = true
                     bar3Status.value = true
                     bar4Status.value = false
                     onRatioChanged(75)
                  } else if (motionEvent.x.toInt() > childWidthPx.value * 3 / 4) {
                     bar1Status.value = true
                     bar2Status.value = true
                     bar3Status.value = true
                     bar4Status.value = true
                     onRatioChanged(100)
                  }
               }
               MotionEvent.ACTION_UP -> {
                  clickBar.value = false
               }
            }
            true
         },
      Arrangement.Start,
      Alignment.CenterVertically
   ) {
      // Four columns of weight 0.25 share the width. Their horizontal paddings (0+3, 1+2, 2+1, 3+0
      // dp) each sum to 3dp, so all bars are equally wide and each gap between neighbours is 4dp.
      Column(
         modifier=Modifier.weight(.25f).padding(end = 3.dp),
         Arrangement.Top,
         Alignment.CenterHorizontally
      ) {
         Surface(
            Modifier
               .fillMaxWidth()
               .height(20.dp),
            shape = vexkShapes.small,
            color = if (bar1Status.value) secondaryContainerCustom else MaterialTheme.colorScheme.primaryContainer
         ) {}
         VexkText(
            Modifier.padding(vertical = 5.dp),
            VexkTextType.bodySmallGrey,
            "25%",
            textColor = if (bar1Status.value) textWhite else Color.Unspecified
         )
      }
      Column(
         Modifier
            .weight(.25f)
            .padding(start = 1.dp, end = 2.dp),
         Arrangement.Top,
         Alignment.CenterHorizontally
      ) {
         Surface(
            Modifier
               .fillMaxWidth()
               .height(20.dp),
            shape = vexkShapes.small,
            color = if (bar2Status.value) secondaryContainerCustom else MaterialTheme.colorScheme.primaryContainer
         ) {}
         VexkText(
            Modifier.padding(vertical = 5.dp),
            VexkTextType.bodySmallGrey,
            "50%",
            textColor = if (bar2Status.value) textWhite else Color.Unspecified
         )
      }
      Column(
         Modifier
            .weight(.25f)
            .padding(start = 2.dp, end = 1.dp),
         Arrangement.Top,
         Alignment.CenterHorizontally
      ) {
         Surface(
            Modifier
               .fillMaxWidth()
               .height(20.dp),
            shape = vexkShapes.small,
            color = if (bar3Status.value) secondaryContainerCustom else MaterialTheme.colorScheme.primaryContainer
         ) {}
         VexkText(
            Modifier.padding(vertical = 5.dp),
            VexkTextType.bodySmallGrey,
            "75%",
            textColor = if (bar3Status.value) textWhite else Color.Unspecified
         )
      }
      Column(
         Modifier
            .weight(.25f)
            .padding(start = 3.dp),
         Arrangement.Top,
         Alignment.CenterHorizontally
      ) {
         Surface(
            Modifier
               .fillMaxWidth()
               .height(20.dp),
            shape = vexkShapes.small,
            color = if (bar4Status.value) secondaryContainerCustom else MaterialTheme.colorScheme.primaryContainer
         ) {}
         VexkText(
            Modifier.padding(vertical = 5.dp),
            VexkTextType.bodySmallGrey,
            "100%",
            textColor = if (bar4Status.value) textWhite else Color.Unspecified
         )
      }
   }
}

/**
 * Shows a 60dp image clipped to a circle, then the title above the rarity in a column that takes
 * all width left over. photoUrl may be null and is handed to JalnotecAsyncImage as is.
 */
@Composable
fun ListingInfo(
   photoUrl: String?,
   title: String,
   rarity: String
) {
   
   Row {
      JalnotecAsyncImage(
         Modifier
            .size(60.dp)
            .clip(CircleShape)
            ,photoUrl)
      Column(
         Modifier
            .weight(1f)
            .padding(start = 15.dp),
         Arrangement.Center,
         Alignment.Start
      ){
         VexkText(
            modifier = Modifier.padding(bottom = 6.dp),
            style = VexkTextType.titleMedium,
            text = title)
         VexkText(
            style = VexkTextType.bodyMedium,
            text = rarity)
      }
   }
}

/**
 * Centres one line: the points amount, a 24dp logo 10dp to its right, an 8dp gap, then the Btc
 * amount. Both strings are shown exactly as given.
 */
@Composable
fun BalanceInfo(
   balanceVexkPoints: String,
   balanceBtc: String
) {
   Row(
      Modifier.fillMaxWidth(),
      Arrangement.Center,
      Alignment.CenterVertically
   ){
      VexkText(
         style = VexkTextType.bodySmall,
         text = balanceVexkPoints,)
      // A Color.Unspecified tint draws the painter in its own colours, and the null
      // contentDescription marks the icon as decorative for accessibility services.
      Icon(
         modifier = Modifier
            .padding(start = 10.dp)
            .size(24.dp),
         painter = custompainterResourcesProv().splashLogo(),
         contentDescription = null,
         tint = Color.Unspecified
      )
      VexkGapSpace(horizontal = 8.dp)
      VexkText(
         style = VexkTextType.bodySmall,
         text = balanceBtc)
   }
}

/**
 * With ratio 75, the snapping lights bars 1 to 3. The empty callback discards the reports, and
 * isSellTrade false picks secondaryContainer for the lit bars.
 */
@Preview(showBackground = true)
@Composable
private fun PrevSelectTradeRatio(){
   SelectTradeRatio(Modifier.padding(15.dp), 75, onRatioChanged = {}, false)
}
