/*
 * Returns true only when the first argument equals 1.0; 0.0 and 2.0 give false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule103 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
