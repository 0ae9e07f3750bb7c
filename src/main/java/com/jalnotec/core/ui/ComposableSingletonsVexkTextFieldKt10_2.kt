/*
 * A callback with no arguments whose body is empty, so calls do nothing.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkTextFieldKt10_2 : Function0<Unit> {
    public override fun invoke() {}
}
