package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.IsExistsApiSerializer

/**
 * Has no properties, so every instance carries the same information.
 */
@Serializable(with = IsExistsApiSerializer::class)
class IsExistsApi
