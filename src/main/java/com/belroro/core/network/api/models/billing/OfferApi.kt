/*
 * A serializable class without properties; in JSON it is an empty object.
 */
package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable

@Serializable
class OfferApi
