/*
 * Wraps a single boolean status, which is false when the JSON omits it.
 */
package ru.obverix.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
data class ParentControlShowStatusApi(
    val status: Boolean = false
) {
    companion object {
        /**
         * Shared default instance with status false.
         */
        val EMPTY = ParentControlShowStatusApi()
    }
}
