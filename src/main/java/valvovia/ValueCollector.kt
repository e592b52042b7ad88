/*
 * Collector whose variant picks how each value updates owner. Variant 0 stores a number in
 * scaleState, and 1 sets activeState true on false or null. Any other variant sets activeState
 * true on a non-null PlaybackState.
 */
package valvovia

class ValueCollector(val owner: BackgroundData, val variant: Int) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val floatValue = (value as Number).toFloat()
                val scaleState = owner.scaleState
                // Ignore changes below one percent.
                if (Math.abs(floatValue / (scaleState.value as Number).toFloat() - 1.0f) > 0.01f) {
                    scaleState.value = floatValue
                }
            }
            1 -> {
                val bool = value as Boolean?
                val activeState = owner.activeState
                when (bool) {
                    false -> activeState.value = true
                    null -> activeState.value = true
                    true -> {}
                }
            }
            else -> {
                if ((value as PlaybackState?) != null) {
                    owner.activeState.value = true
                }
            }
        }
    }
}
