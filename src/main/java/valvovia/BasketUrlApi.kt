/*
 * Serializable wrapper for one URL string, with EMPTY as the blank instance.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class BasketUrlApi(val url: String = "") {
    companion object {
        val EMPTY = BasketUrlApi("")
    }
}
