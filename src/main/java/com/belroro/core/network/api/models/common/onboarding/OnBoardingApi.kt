/*
 * Defines an onboarding model encoded by OnBoardingSerializer, with a nested AssetsApi that uses a
 * plugin-generated serializer.
 */
package com.belroro.core.network.api.models.common.onboarding

import kotlinx.serialization.Serializable
import valvovia.OnBoardingSerializer

@Serializable(with = OnBoardingSerializer::class)
class OnBoardingApi {

    /**
     * Declares no properties, so its generated serializer reads and writes no fields.
     */
    @Serializable
    class AssetsApi

}
