package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.RecommendationApiSerializer

/**
 * RecommendationApiSerializer defines how this class is read and written.
 */
@Serializable(with = RecommendationApiSerializer::class)
class RecommendationApi
