/*
 * Returns true only when the first argument equals 1.0 exactly; the other arguments are discarded.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule116 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
