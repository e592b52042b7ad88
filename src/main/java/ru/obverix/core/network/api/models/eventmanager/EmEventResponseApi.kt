/*
 * Event kinds the event manager can send back; ShowFreeDaysOffer is read from
 * SHOW_FREE_DAYS_OFFER.
 */
package ru.obverix.core.network.api.models.eventmanager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EmEventResponseApi {
    @SerialName("SHOW_FREE_DAYS_OFFER") ShowFreeDaysOffer,
    Unknown
}
