/*
 * Draws a row of fixed-width text tabs with a filled block that slides behind the selected one,
 * plus a modifier that places an indicator inside a Material tab position. VexkTab first resolves
 * its alternative parameter names. It then animates the block's x offset from the selected index.
 * It stacks VexkTabIndicator under a Row of VexkTabItem, and each item fades its text color and
 * reports its index when clicked. No selection is stored here, so the caller must feed the clicked
 * index back in as the selection for the block to move.
 */
package com.jalnotec.core.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.jalnotec.core.ui.theme.textGrey2
import com.jalnotec.core.ui.theme.textWhite

@Composable
private fun VexkTabIndicator(
    indicatorWidth: Dp,
    indicatorOffset: Dp,
    indicatorColor: Color
) {
    // The width is set before the offset, so the block keeps tabWidth and only shifts.
    // fillMaxHeight makes it as tall as the parent Box, which is tabHeight.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(indicatorWidth)
            .offset(x = indicatorOffset )
            .clip(RectangleShape)
            .background(indicatorColor),
    )
}


@Composable
private fun VexkTabItem(
    isSelected: Boolean,
    onClick : () -> Unit = {},
    tabWidth: Dp,
    text : String,
    textSize : Dp = 15.dp,
    horizontalTextPadding : Dp = 12.dp
){
    // The color fades linearly to textWhite when the item becomes selected and back to textGrey2
    // when it loses the selection.
    val color by animateColorAsState(
        targetValue = if (isSelected) textWhite else textGrey2,
        animationSpec = tween(easing = LinearEasing)
    )

    // The padding comes after the width, so it sits inside the tab. With the defaults, the text
    // gets 84 - 2 * 12 = 60dp, while the click area still covers the full 84dp.
    val modifier = Modifier
        .clip(RectangleShape)
        .clickable { onClick() }
        .width(tabWidth)
        .padding(horizontal = horizontalTextPadding, vertical = 8.dp)

    VexkText(
        modifier = modifier,
        type = VexkTextType.none,
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        textWeight = FontWeight.W600,
        textSize = textSize,
    )
}


@Composable
fun VexkTab(
    modifier : Modifier = Modifier,
    selectedItemIndex: Int = 0,
    items: List<String> = emptyList(),
    tabWidth: Dp = 84.dp,
    tabHeight : Dp = 20.dp,
    textSize : Dp = 15.dp,
    horizontalTextPadding : Dp = 12.dp,
    // Other names the screens use for the selection, the titles, the sizes and the click.
    selectedIndex: Int? = null,
    selectedPos: Int? = null,
    selectedTabIndex: Int? = null,
    selected: Int? = null,
    selectedTab: Int? = null,
    selectedItem: Int? = null,
    listTabTitle: List<String>? = null,
    titles: List<String>? = null,
    tabs: List<String>? = null,
    tabItems: List<String>? = null,
    width: Dp? = null,
    itemWidth: Dp? = null,
    height: Dp? = null,
    itemHeight: Dp? = null,
    fontSize: Dp? = null,
    // Accepted from the screens; the tabs sit side by side under one indicator.
    spaceBetweenEachTabItem: Dp = 0.dp,
    space: Dp = 0.dp,
    underlineTabHeight: Dp = 0.dp,
    cornerSize: Dp = 0.dp,
    cornerRadius: Dp = 0.dp,
    onSelected: ((Int) -> Unit)? = null,
    onSelectedIndexChanged: ((Int) -> Unit)? = null,
    onTabItemValueChange: ((Int) -> Unit)? = null,
    onClickTabClosure: ((Int) -> Unit)? = null,
    onClick: (Int) -> Unit = {},
){
    // The first non-null alias wins, in this order. For example, selectedIndex = 2 with
    // selectedPos = 1 gives 2. If every alias is null, the plain selectedItemIndex parameter is
    // used.
    val selectedItemIndex = selectedIndex ?: selectedPos ?: selectedTabIndex ?: selected ?: selectedTab ?: selectedItem ?: selectedItemIndex
    val items = listTabTitle ?: titles ?: tabs ?: tabItems ?: items
    val tabWidth = width ?: itemWidth ?: tabWidth
    val tabHeight = height ?: itemHeight ?: tabHeight
    val textSize = fontSize ?: textSize
    // Only one callback is kept: the first non-null alias, else onClick. Any other callbacks that
    // were passed are never called.
    val onClick = onSelected ?: onSelectedIndexChanged ?: onTabItemValueChange ?: onClickTabClosure ?: onClick
    // The Row wraps its equal-width items, so tab i starts at i * tabWidth. For example, index 2
    // with 84dp tabs moves the block to 168dp over 100ms.
    val offset by animateDpAsState(
        targetValue = selectedItemIndex * tabWidth,
        animationSpec = tween(
            durationMillis = 100,
            easing = LinearEasing
        ))

    // The indicator is drawn first so the tab texts paint over it. The Column then centers the Row
    // vertically within tabHeight.
    Box(modifier = modifier
        .clip(RectangleShape)
        .background(MaterialTheme.colorScheme.background)
        .height(tabHeight),
        contentAlignment = Alignment.TopStart
    ) {

        VexkTabIndicator(
            indicatorWidth =  tabWidth, indicatorOffset = offset, indicatorColor = MaterialTheme.colorScheme.onPrimaryContainer )
        Column(modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {

            Row(
                modifier = Modifier.clip(RectangleShape),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Each title becomes one tab whose index is compared with the resolved selection.
                // An index outside the list highlights no text, but the block still moves to index
                // * tabWidth.
                items.mapIndexed { index, item ->
                    VexkTabItem(
                        isSelected = index == selectedItemIndex,
                        onClick = { onClick(index) },
                        tabWidth = tabWidth,
                        text = item ,
                        textSize = textSize,
                        horizontalTextPadding  =  horizontalTextPadding
                    )
                }
            }

        }
    }

}


/**
 * Preview with three titles and the first one selected, shown inside the app theme.
 */
@Preview
@Composable
fun ButtonTabPreview(){
    VexkTheme {

        VexkTab(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp),
            selectedItemIndex = 0,
            items = listOf("one", "Two", "Three")
        )
    }

}


/**
 * Unlike VexkTab, which slides a full-width block, this modifier sizes and centers an indicator
 * within a TabPosition. It is meant for an indicator slot that spans the whole tab row.
 */
fun Modifier.vexkTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tabWidth: Dp,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // Inspector metadata shown in layout inspection tools for this modifier.
        name = "vexkTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // The width and offset use separate 50ms FastOutSlowIn animations, so a change of tab or width
    // eases in over the same time.
    val animatedWidth by animateDpAsState(
        targetValue = tabWidth,
        animationSpec = tween(50, easing = FastOutSlowInEasing),
    )
    // centers the indicator within the current tab
    val animatedOffset by animateDpAsState(
        targetValue = (currentTabPosition.left + currentTabPosition.right - tabWidth) / 2,
        animationSpec = tween(50, easing = FastOutSlowInEasing)
    )
    // fillMaxWidth followed by wrapContentSize(BottomStart) pins the indicator to the bottom-left
    // of the row, and the offset then slides it. For example, left 0, right 100 and width 40 give
    // (0 + 100 - 40) / 2 = 30dp.
    this
        .fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = animatedOffset)
        .width(animatedWidth)
}
