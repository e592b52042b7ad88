/*
 * When invoked, gets the fragment's view owner and makes sure it is initialized. It then repeats a
 * block at the STARTED stage on that owner's lifecycle through LifecycleRunner.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollector(
    private val viewModel: LivePlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = viewModel.viewOwner()
        owner.ensureInitialized()
        LifecycleRunner.repeatOnState(owner.lifecycle, LifecycleStage.STARTED, LivePlayerStartedBlock(viewModel, null))
    }
}
