/*
 * Closed set of dialog events, each aimed at one host by hostKey and one dialog by id.
 */
package com.belroro.dialogs

import java.util.UUID

sealed interface DialogEvent {
    val id: UUID
    val hostKey: String
}
