/*
 * Runs one of three actions chosen by variant. 0 runs a ScreenViewModelLambda on the main
 * dispatcher and returns Unit. 1 returns the result of receiver.mapper.resetPin(). Any other value
 * runs a ScreenViewModelTask on main and returns Unit.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchLambda(
    private val receiver: ScreenViewModel,
    private val variant: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (variant) {
            0 -> {
                withContext(Dispatchers.Main, ScreenViewModelLambda(receiver, null, 1))
                Unit
            }
            1 -> receiver.mapper.resetPin()
            else -> {
                withContext(Dispatchers.Main, ScreenViewModelTask(receiver, null, 5))
                Unit
            }
        }
    }
}
