/*
 * Names the text styles the UI can ask for; each trailing number matches that entry's ordinal.
 */
package com.jalnotec.core.ui

enum class VexkTextType {
    none, // 0
    displayAccountLarge, // 1
    displayAssetlarge, // 2
    headlineWhite, // 3
    headlineGrey, // 4
    labelMediumWhite, // 5
    labelMediumLightGrey, // 6
    labelSmallGrey, // 7
    bodyMediumWhite, // 8
    bodySmallGrey, // 9
    buttonContentWhite, // 10
    badgeBlack,
    tiny,
}
