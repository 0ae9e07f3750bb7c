/*
 * Holds one predicate per plural category, each taking a value, a float and three further
 * integers. Other has no predicate. Every predicate defaults to always false, so a rule matches
 * only the categories it supplies.
 */
package com.jalnotec.core.localization

class PluralRule(
    val zero: (value: Int, float: Float, v: Int, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val one: (value: Int, float: Float, v: Int, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val two: (value: Int, float: Float, v: Int, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val few: (value: Int, float: Float, v: Int, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val many: (value: Int, float: Float, v: Int, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false }
)
