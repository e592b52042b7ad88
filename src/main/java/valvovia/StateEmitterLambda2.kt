/*
 * Coroutine body: kind 0 emits ClickEvent on the view model's events; any other kind stores true
 * under AppPreferences.flagKey.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

class StateEmitterLambda2(
    @JvmField val viewModel: ClickTrackingViewModel,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel.events.emit(ClickEvent)
            }
            else -> {
                viewModel.preferences.store.put(AppPreferences.flagKey, true)
            }
        }
    }
}
