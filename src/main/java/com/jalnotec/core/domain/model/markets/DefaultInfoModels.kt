/*
 * Holds a list of DefaultInfoModel entries, empty when none is given.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class DefaultInfoModels(
    val infos: List<DefaultInfoModel> = emptyList()
)
