package com.jalnotec.utils

import timber.log.Timber

class LogM {
    companion object {
        // Both levels log under the app's "Vexk" tag; a null message is logged as "null".
        @JvmStatic
        fun e(msg: String?) {
            Timber.tag("Vexk").e(msg.toString())
        }

        @JvmStatic
        fun d(msg: String?) {
            Timber.tag("Vexk").d(msg.toString())
        }
    }
}
