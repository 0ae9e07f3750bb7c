/*
 * Provides a step-four callback that takes a Long and ignores it, so calling it has no effect.
 */
package com.jalnotec.features.transaction.vnd

internal val VndDepositStep4Callback = { _: Long -> }
