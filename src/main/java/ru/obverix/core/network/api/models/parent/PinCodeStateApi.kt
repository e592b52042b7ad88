/*
 * Serializable wrapper around a PIN code status; a missing status key decodes as Disabled.
 */
package ru.obverix.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
data class PinCodeStateApi(
    val status: PinCodeStatusApi = PinCodeStatusApi.Disabled,
) {
    companion object {
        private val EMPTY = PinCodeStateApi()
    }
}
