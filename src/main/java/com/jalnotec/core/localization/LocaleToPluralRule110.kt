/*
 * Returns true only when the first argument equals 1.0 exactly; the other arguments are not read.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule110 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
