/*
 * A serializable country model in which a missing id decodes as 0 and a missing name as an empty
 * string.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class CountryApi(
    public val id: Int = 0,
    public val name: String = ""
) {

    public companion object

}
