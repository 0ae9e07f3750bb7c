/*
 * Declares an enum with exactly three fixed values: leverage, offset and transfer.
 */
package com.jalnotec.features.futures

enum class FuturesBottomType { LEVERAGE, OFFSET, TRANSFER }
