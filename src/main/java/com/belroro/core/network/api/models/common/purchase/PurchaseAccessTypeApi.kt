/*
 * Purchase access type model with no properties, serialized by the plugin.
 */
package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable

@Serializable
class PurchaseAccessTypeApi
