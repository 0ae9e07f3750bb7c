package com.jalnotec.core.localization

/**
 * Each predicate defaults to false, so a category left out here never matches any number.
 */
class PluralRule(
    val zero: (n: Double, i: Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val one: (n: Double, i: Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val two: (n: Double, i: Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val few: (n: Double, i: Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val many: (n: Double, i: Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false }
)
