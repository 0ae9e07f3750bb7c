/*
 * These are the three positions a sort toggle cycles through: NONE, then DOWN, then UP.
 */
package com.jalnotec.features.markets

enum class MarketsArrangeToggleState {
    NONE,
    DOWN,
    UP
}
