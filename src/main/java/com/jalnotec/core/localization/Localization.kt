/*
 * Holds one locale's translated strings and plurals, keyed by integer id.
 */
package com.jalnotec.core.localization

import java.util.Locale

data class Localization internal constructor(
    val locale: Locale,
    internal val strings: MutableMap<Int, String> = mutableMapOf(),
    internal val plurals: MutableMap<Int, Plural> = mutableMapOf()
)
