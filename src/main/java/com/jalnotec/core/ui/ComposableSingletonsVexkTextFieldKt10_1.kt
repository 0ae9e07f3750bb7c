/*
 * A String callback that ignores its argument and has no effect.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkTextFieldKt10_1 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
