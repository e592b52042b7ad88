/*
 * Coroutine body that maps an index to an enum value, stores it through listener.settings and
 * calls listener.refresh; kind 0 picks a Priority, any other kind a SelectionTarget.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

class PriorityDispatchLambda(
    @JvmField val index: Int,
    @JvmField val listener: ViewListener,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // An out-of-range index such as -1 falls back to MEDIUM.
                val priority: Priority = Priority.entries.getOrElse(index) { Priority.MEDIUM }
                listener.settings.setPriority(priority)
                listener.refresh()
            }
            else -> {
                val selectionTarget: SelectionTarget =
                    SelectionTarget.entries.getOrElse(index) { SelectionTarget.BLACK_BACKGROUND }
                listener.settings.setSelectionTarget(selectionTarget)
                listener.refresh()
            }
        }
    }
}
