/*
 * Plain value pairing a numeric id with a name.
 */
package valvovia

data class Country(
    val id: Int,
    val name: String,
)
