/*
 * A serializable data class that holds one language string, encoded and decoded through
 * kotlinx.serialization.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class PlayerLanguageApi(val language: String)
