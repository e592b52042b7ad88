package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.PeriodUnitSerializer

/**
 * PeriodUnitSerializer replaces generated code, so format changes belong in that serializer.
 */
@Serializable(with = PeriodUnitSerializer::class)
class PeriodUnitApi
