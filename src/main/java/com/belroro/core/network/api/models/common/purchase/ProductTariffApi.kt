package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.DeferredAccessDurationSerializer
import valvovia.ProductTariffApiSerializer
import valvovia.ProductTariffAttributeSerializer

/**
 * ProductTariffApiSerializer owns the outer format; each nested class has its own serializer.
 */
@Serializable(with = ProductTariffApiSerializer::class)
class ProductTariffApi {

    /**
     * ProductTariffAttributeSerializer governs this class; changing it leaves the tariff
     * serializer untouched.
     */
    @Serializable(with = ProductTariffAttributeSerializer::class)
    class AttributeApi

    /**
     * DeferredAccessDurationSerializer governs this class, separately from the tariff and
     * attribute formats.
     */
    @Serializable(with = DeferredAccessDurationSerializer::class)
    class DeferredAccessDurationApi

}
