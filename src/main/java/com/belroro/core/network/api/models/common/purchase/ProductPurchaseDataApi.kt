package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.ProductPurchaseDataApiSerializer

/**
 * ProductPurchaseDataApiSerializer defines this class's wire format, not generated code.
 */
@Serializable(with = ProductPurchaseDataApiSerializer::class)
class ProductPurchaseDataApi
