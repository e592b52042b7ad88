package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.ProductAccessesSerializer
import valvovia.ProductApiSerializer
import valvovia.ProductAssetsSerializer

/**
 * ProductApiSerializer owns the outer format; the nested classes below use separate serializers.
 */
@Serializable(with = ProductApiSerializer::class)
class ProductApi {

    /**
     * ProductAssetsSerializer governs this class, independently of ProductApiSerializer.
     */
    @Serializable(with = ProductAssetsSerializer::class)
    class AssetsApi

    /**
     * ProductAccessesSerializer governs this class, independently of the other product
     * serializers.
     */
    @Serializable(with = ProductAccessesSerializer::class)
    class AccessesApi

}
