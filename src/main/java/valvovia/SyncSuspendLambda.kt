/*
 * Loads stored debug settings into the controller's screen state, then watches one setting. Choice
 * strings become list indexes. Toggles and a string pair come from the store. A new
 * DebugScreenState replaces the state, and each value the observed toggle emits goes to the
 * controller's handler.
 */
package valvovia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class SyncSuspendLambda(
    val controller: SyncController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = controller.dataSource
        val primaryChoice = dataSource.store.get(SuspendDataSource.primaryChoiceKey, "")
        // A stored value that is not in the list falls back to the first entry
        val primaryIndex = SyncController.primaryChoices.indexOf(primaryChoice).coerceAtLeast(0)
        val secondaryChoice = dataSource.store.get(SuspendDataSource.secondaryChoiceKey, "")
        // Example: a stored secondary value missing from the list gives indexOf -1, which is
        // coerced to index 0.
        val secondaryIndex = SyncController.secondaryChoices.indexOf(secondaryChoice).coerceAtLeast(0)
        // The previous state is ignored. If the state changes meanwhile, update may rerun this
        // block and reread the store.
        controller.state.update {
            val source = controller.dataSource
            val firstToggle = source.store.get(SuspendDataSource.firstToggleKey, false)
            val secondToggle = source.store.get(SuspendDataSource.secondToggleKey, false)
            val pairFirst = source.readStringPair().first
            val pairSecond = source.readStringPair().second
            val thirdToggle = source.store.get(SuspendDataSource.thirdToggleKey, false)
            val fourthToggle = source.store.get(SuspendDataSource.fourthToggleKey, false)
            val fifthToggle = source.store.get(SuspendDataSource.fifthToggleKey, false)
            DebugScreenState(
                primaryChoiceIndex = primaryIndex,
                firstToggle = firstToggle,
                secondToggle = secondToggle,
                pairFirst = pairFirst,
                pairSecond = pairSecond,
                thirdToggle = thirdToggle,
                secondaryChoiceIndex = secondaryIndex,
                fifthToggle = fifthToggle,
                fourthToggle = fourthToggle,
            )
        }
        // Collection runs in the controller's viewModelScope, so invoke returns at once and
        // collection continues until that scope is cancelled.
        dataSource.observe(SuspendDataSource.observedToggleKey, false)
            .onEach { controller.onObservedToggleChanged(it) }
            .launchIn(controller.viewModelScope)
    }
}
