/*
 * Returns true only when the first argument equals 1.0; the second through fifth arguments are
 * unused.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule118 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
