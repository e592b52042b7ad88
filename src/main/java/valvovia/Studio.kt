/*
 * Holds a studio's id, name and logo, plus a default id list.
 */
package valvovia

data class Studio(
    val id: Int,
    val name: String,
    val logo: String
) {
    companion object {
        val DEFAULT_LIST: List<Int> = listOf(2)
    }
}
