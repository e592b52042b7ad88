/*
 * Serializable model containing a nested deeplink type, both using generated serializers.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable

@Serializable
class HboMaxApi {

    @Serializable
    class HboMaxDeeplinkApi

}
