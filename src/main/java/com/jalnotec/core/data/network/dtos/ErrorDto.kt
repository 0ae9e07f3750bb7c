/*
 * Holds one optional error message, decoded with kotlinx.serialization.
 */
package com.jalnotec.core.data.network.dtos

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDto (
    val message: String?
)
