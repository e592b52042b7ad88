/*
 * A click event holding one string value; equality compares that value.
 */
package valvovia

data class OnEmailClick(
    val value: String
) : ClickEvent
