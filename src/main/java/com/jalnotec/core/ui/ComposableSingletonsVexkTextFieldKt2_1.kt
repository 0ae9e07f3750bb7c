/*
 * A String callback for amount changes that ignores its argument entirely.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkTextFieldKt2_1 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
