/*
 * Carries history filter values; unset fields default to empty text, -1, or creation time.
 */
package com.jalnotec.features.history

import java.util.Date

data class HistoryFilterData(
    val typeIO: String = "",
    val typeStatus: Int = -1,
    val beginDate: Date = Date(),
    val endDate: Date = Date(),
    val code: String = ""
)
