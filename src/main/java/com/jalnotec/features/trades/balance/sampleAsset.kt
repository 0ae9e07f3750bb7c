/*
 * Holds the display data for one asset: two text names and a drawable icon.
 */
package com.jalnotec.features.trades.balance

import com.jalnotec.core.ui.Icon

data class sampleAsset(
    val title: String,
    val otherName: String,
    val icon: Icon.DrawableResourceIcon,
)
