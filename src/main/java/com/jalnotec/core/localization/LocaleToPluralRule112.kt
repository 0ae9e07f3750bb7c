/*
 * Returns true only when the first argument equals 1.0, whatever the four other arguments hold.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule112 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
