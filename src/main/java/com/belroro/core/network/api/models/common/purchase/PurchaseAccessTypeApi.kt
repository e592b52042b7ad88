package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.PurchaseAccessTypeSerializer

/**
 * PurchaseAccessTypeSerializer defines how this class is encoded and decoded.
 */
@Serializable(with = PurchaseAccessTypeSerializer::class)
class PurchaseAccessTypeApi
