package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable

/**
 * Represents an api model of the Hbo subscription details.
 *
 * @property activationCode The activation code of the Hbo subscription.
 * @property url The url to the Hbo account.
 */
@Serializable
data class HboActivationApi(val activationCode: String?, val url: String?)
