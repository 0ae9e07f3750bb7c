/*
 * Returns true only when the first argument equals exactly 1.0; the other four arguments are
 * ignored.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule100 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
