/*
 * Adapts a no-argument action into a one-argument function, and index picks the input it expects
 * and what it returns. Index 0 takes a Boolean and returns Unit, 1 returns Unit after a TRIGGERED
 * event, and 2 returns an offset built from the action's number. Any other index returns the
 * action's own ActionResult; indexes 2 and up take a Density.
 */
package valvovia

import androidx.compose.ui.unit.Density

class ActionFunction(
    val index: Int,
    val action: () -> Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val index = this.index
        val action = this.action
        return when (index) {
            0 -> {
                // The cast only checks the argument's type, and a wrong type throws before the
                // action runs.
                p1 as Boolean
                action.invoke()
                Unit
            }
            1 -> {
                val event = p1 as ActionEvent
                val result: Unit?
                if (event == ActionEvent.TRIGGERED) {
                    action.invoke()
                    result = Unit
                } else {
                    throw NoWhenBranchMatchedException()
                    result = null
                }
                result
            }
            2 -> {
                p1 as Density
                // Rounded value in the high 32 bits, low 32 bits left at zero
                val packed = FloatRounding.round((action.invoke() as Number).toFloat()).toLong() shl 32
                LongOffset(packed)
            }
            else -> {
                p1 as Density
                action.invoke() as ActionResult
            }
        }
    }
}
