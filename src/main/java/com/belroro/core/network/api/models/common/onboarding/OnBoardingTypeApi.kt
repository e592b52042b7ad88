package com.belroro.core.network.api.models.common.onboarding

import kotlinx.serialization.Serializable
import valvovia.OnBoardingTypeSerializer

/**
 * OnBoardingTypeSerializer replaces the generated serializer, so any field change must happen
 * there.
 */
@Serializable(with = OnBoardingTypeSerializer::class)
class OnBoardingTypeApi
