/*
 * Returns true only when the first argument equals 1.0; the remaining arguments never affect the
 * result.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule106 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
