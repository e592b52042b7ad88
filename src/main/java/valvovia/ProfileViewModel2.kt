/*
 * Keeps state in a mutable flow that starts at EmptyLists.EMPTY and is exposed read-only, and on
 * construction launches a pipeline over dependencies.updates in the view model's scope.
 */
package valvovia

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow


class ProfileViewModel2(
    val key: String,
    dependencies: ViewModelDependencies
) : ActionTarget2() {
    val mutableState = MutableStateFlow(EmptyLists.EMPTY)
    val state: StateFlowHolder = ErrorSupport.readOnly(mutableState)

    init {
        TransformingFlow(
            FlowCollectorWrapper(dependencies.updates, this, 1),
            SuspendLambdaHolder(this, null, 5),
            2
        ).launchIn(ViewModelScopeExt.scopeOf(this))
    }
}
