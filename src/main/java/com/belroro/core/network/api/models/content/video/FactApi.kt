package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.FactApiSerializer

/**
 * FactApiSerializer defines this class's wire format, not generated code.
 */
@Serializable(with = FactApiSerializer::class)
class FactApi
