/*
 * Returns true only when the first argument equals 1.0 exactly, regardless of the other arguments.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule104 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
