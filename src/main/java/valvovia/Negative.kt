/*
 * Negative dialog button whose id is always -2. The overridden hashCode mixes text, name and that
 * constant id, while equality still compares only text and name.
 */
package valvovia

data class Negative(
    override val text: String,
    override val name: ClickTarget = ClickTarget.Undefined
) : DialogButton {

    override val id: Int = ID

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + name.hashCode()
        return result * 31 + id.hashCode()
    }

    override fun toString(): String = "Negative(text=$text, name=$name, id=$id)"

    companion object {
        const val ID = -2
    }

}
