package valvovia

private class FlowSyncLambda(
    private val block: (Any?) -> Unit,
    private val first: MutableValue<Any?>,
    private val second: MutableValue<Any?>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode) {
            0 -> { // Store the field value; notify only when its text changed
                p1 as TextFieldValue
                first.setValue(p1)

                // Compare against the previous text before overwriting it; swapping these two
                // lines would make the check always false.
                val isNotifyRequired = p1.text != second.getValue()
                second.setValue(p1.text)
                if (isNotifyRequired) {
                    block.invoke(p1.text)
                }
            }
            1 -> { // Store the value and notify with (first, second)
                p1 as String
                // The new value is stored first so that the key below is built from it.
                first.setValue(p1)
                block.invoke(SyncKey(first.getValue() as String, second.getValue() as String))
            }
            else -> { // Store the value and notify with (second, first)
                p1 as String
                first.setValue(p1)
                block.invoke(SyncKey(second.getValue() as String, first.getValue() as String))
            }
        }
    }
}
