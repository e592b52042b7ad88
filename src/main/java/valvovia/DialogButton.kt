/*
 * A dialog button, given as an id, a ClickTarget name and text.
 */
package valvovia

interface DialogButton {
    val id: Int

    val name: ClickTarget

    val text: String
}
