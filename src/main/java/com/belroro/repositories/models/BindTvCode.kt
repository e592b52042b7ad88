package com.belroro.repositories.models

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Unlike the basket models, tvCode has no default and must always be supplied.
 */
@StabilityInferred
data class BindTvCode(
    val tvCode: String
)
