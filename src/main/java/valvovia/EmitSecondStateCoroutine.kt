/*
 * Emits PlayerEvent2.Refresh into the controller's selectedTabState when invoked.
 */
package valvovia

class EmitSecondStateCoroutine(private val viewModel: TvPlayerController) {
    suspend operator fun invoke() {
        viewModel.selectedTabState.emit(PlayerEvent2.Refresh)
    }
}
