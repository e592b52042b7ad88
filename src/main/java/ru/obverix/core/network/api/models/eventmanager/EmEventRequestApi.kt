/*
 * Event kinds a client can send to the event manager; UserOpenedPaywall travels as
 * USER_OPENED_PAYWALL.
 */
package ru.obverix.core.network.api.models.eventmanager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EmEventRequestApi {

    @SerialName("USER_OPENED_PAYWALL")
    UserOpenedPaywall,

    Unknown
}
