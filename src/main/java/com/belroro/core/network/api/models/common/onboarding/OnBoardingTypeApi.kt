/*
 * Serializable onboarding type with no properties, so encoding writes no fields.
 */
package com.belroro.core.network.api.models.common.onboarding

import kotlinx.serialization.Serializable

@Serializable
class OnBoardingTypeApi
