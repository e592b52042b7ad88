/*
 * A serializable status flag with three states: true, false, or null when the key is absent or
 * null.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class NullableStatusApi(
    val status: Boolean? = null
)
