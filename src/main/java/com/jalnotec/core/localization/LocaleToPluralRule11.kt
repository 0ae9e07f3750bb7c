/*
 * Returns true when the second argument is 0 or 1, even though the lambda also names the first.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule11 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, i, _, _, _ ->
    i == 0L || i == 1L
}
