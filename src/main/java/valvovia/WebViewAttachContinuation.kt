/*
 * A suspend function object that acts on the given MraidView when invoked with a coroutine scope,
 * choosing its action from mode.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import kotlinx.coroutines.CoroutineScope

class WebViewAttachContinuation(
    private val mraidView: MraidView,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 resets the ad state; any other mode attaches the web view.
        when (mode) {
            0 -> mraidView.stateStore.value = AdStateError(false)
            else -> {
                // The web view is added only while the ad state is default, expanded or resized;
                // in any other state the call does nothing.
                if (mraidView.adState == MraidState.default || mraidView.adState == MraidState.expanded || mraidView.adState == MraidState.resized) {
                    mraidView.addView(mraidView.webView)
                }
            }
        }
    }
}
