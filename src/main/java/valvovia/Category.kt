/*
 * Immutable value pairing a category id and title with its categoryIdInContractorEpg identifier.
 */
package valvovia

data class Category(
    val categoryIdInContractorEpg: String,
    val id: String,
    val title: String
) {
    companion object Companion
}
