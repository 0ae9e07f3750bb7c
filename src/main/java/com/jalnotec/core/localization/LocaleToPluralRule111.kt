/*
 * Returns true only when the first argument is exactly 1.0; for example, 3.0 gives false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule111 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
