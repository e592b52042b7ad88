/*
 * Action kinds the server can return; UNKNOWN is each entry's default type.
 */
package com.belroro.repositories.eventmanager.models

enum class EmEventResponse {
    SHOW_FREE_DAYS_OFFER,
    UNKNOWN,
}
