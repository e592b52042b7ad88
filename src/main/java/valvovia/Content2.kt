/*
 * Serializable text record where absent fields decode as empty strings, matching the shared
 * DEFAULT.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class Content2(
    val title: String = "",
    val description: String = "",
    val timingDescription: String = "",
) {
    public companion object {
        public val DEFAULT: Content2 = Content2()
    }
}
