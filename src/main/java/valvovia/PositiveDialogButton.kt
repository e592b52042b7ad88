/*
 * Dialog button with a fixed id of -1, whose hash and text form combine its text, name and that
 * id.
 */
package valvovia

data class PositiveDialogButton(
    override val text: String,
    override val name: ClickTarget = ClickTarget.Undefined,
) : TextItem2 {
    override val id: Int
        get() = -1

    override fun hashCode(): Int = (text.hashCode() * 31 + name.hashCode()) * 31 + id.hashCode()

    override fun toString(): String = "Positive(text=$text, name=$name, id=$id)"
}
