/*
 * Neutral dialog button whose click target defaults to Undefined and whose id defaults to -3.
 */
package valvovia

data class Neutral(
    override val text: String,
    override val name: ClickTarget = ClickTarget.Undefined,
    override val id: Int = -3,
) : DialogButton
