/*
 * Tariff model encoded by ProductTariffApiSerializer; the nested AttributeApi uses a generated
 * serializer, while DeferredAccessDurationApi uses its own imported one.
 */
package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.DeferredAccessDurationSerializer
import valvovia.ProductTariffApiSerializer

@Serializable(with = ProductTariffApiSerializer::class)
class ProductTariffApi {

    @Serializable
    class AttributeApi

    /**
     * Duration encoding is handled by DeferredAccessDurationSerializer, not by the plugin.
     */
    @Serializable(with = DeferredAccessDurationSerializer::class)
    class DeferredAccessDurationApi

}
