/*
 * Hides the soft keyboard for the window holding the given view, and a null view throws because of
 * the non-null assertion.
 */
package com.jalnotec.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SystemM {
    companion object {
        @JvmStatic
        fun <T : View> KeyboardDown(context: Context, view: T?) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view!!.windowToken, 0)
        }
    }
}
