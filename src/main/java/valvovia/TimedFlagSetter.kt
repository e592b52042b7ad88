package valvovia

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Управляет таймерами флага [MutableBooleanState].
 *
 * Флаг поднимается через секунду, а поднятый флаг сбрасывается через пять секунд.
 */
internal object TimedFlagSetter {

    suspend fun setFlagAfterDelay(flag: MutableBooleanState) {
        delay(1000.milliseconds)
        flag.value = true
    }

    suspend fun clearFlagAfterDelay(flag: MutableBooleanState) {
        // Only a flag that is already raised at call time is cleared; a lowered flag returns at
        // once.
        if (flag.value == true) {
            delay(5000.milliseconds)
            flag.value = false
        }
    }
}
