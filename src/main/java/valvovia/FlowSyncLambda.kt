package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class FlowSyncLambda(
    private val block: (Any?) -> Unit,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode) {
            0 -> { // Store the field value; notify only when its text changed
                p1 as TextFieldValue
                first.value = p1

                // Compare against the previous text before overwriting it; swapping these two
                // lines would make the check always false.
                val isNotifyRequired = p1.text != second.value
                second.value = p1.text
                if (isNotifyRequired) {
                    block.invoke(p1.text)
                }
            }
            1 -> { // Store the value and notify with (first, second)
                p1 as String
                // The new value is stored first so that the key below is built from it.
                first.value = p1
                block.invoke(Pair(first.value as String, second.value as String))
            }
            else -> { // Store the value and notify with (second, first)
                p1 as String
                first.value = p1
                block.invoke(Pair(second.value as String, first.value as String))
            }
        }
    }
}
