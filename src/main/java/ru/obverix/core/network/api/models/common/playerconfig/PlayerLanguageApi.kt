/*
 * Wraps one required language string; decoding JSON without that key fails.
 */
package ru.obverix.core.network.api.models.common.playerconfig

import kotlinx.serialization.Serializable

@Serializable
internal data class PlayerLanguageApi(
    val language: String,
)
