/*
 * Holds an activation link and a needActivation flag; EMPTY has an empty link and needActivation
 * set to false.
 */
package valvovia

data class HboActivation(
    val link: String,
    val needActivation: Boolean,
) {

    companion object {
        @JvmField
        val EMPTY = HboActivation(
            link = "",
            needActivation = false,
        )
    }
}
