/*
 * Returns true only when the first argument equals 1.0 exactly, so 1.5 gives false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule101 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
