/*
 * Emits PlayerEvent2.Close into the controller's selectedTabState when invoked.
 */
package valvovia

class EmitFirstStateCoroutine(private val viewModel: TvPlayerController) {
    suspend operator fun invoke() {
        viewModel.selectedTabState.emit(PlayerEvent2.Close)
    }
}
