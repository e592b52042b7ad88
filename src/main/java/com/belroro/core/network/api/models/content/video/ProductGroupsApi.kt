/*
 * Product groups model encoded through ProductGroupsApiSerializer.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.ProductGroupsApiSerializer

@Serializable(with = ProductGroupsApiSerializer::class)
class ProductGroupsApi
