package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.TariffPriceApiSerializer

/**
 * TariffPriceApiSerializer replaces the generated serializer for this class.
 */
@Serializable(with = TariffPriceApiSerializer::class)
class TariffPriceApi
