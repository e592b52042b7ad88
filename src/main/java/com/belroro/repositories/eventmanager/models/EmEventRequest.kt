/*
 * Event kinds the client can report; UNKNOWN is the request default.
 */
package com.belroro.repositories.eventmanager.models

enum class EmEventRequest {
    USER_OPENED_PAYWALL,
    UNKNOWN,
}
