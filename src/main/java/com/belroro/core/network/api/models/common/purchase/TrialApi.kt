package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.TrialApiSerializer

/**
 * TrialApiSerializer defines this class's wire format, not generated code.
 */
@Serializable(with = TrialApiSerializer::class)
class TrialApi
