/*
 * Feeds values from a flow into WatchingViewModel2, and kind, fixed at construction, decides how
 * each value is read. Kind 0 is a Boolean for selection mode, kind 1 is a page index, and any
 * other kind is a selection Action. Actions act on the owner's selection sets and start deletion
 * and reloads in its coroutine scopes.
 */
package valvovia

import androidx.lifecycle.viewModelScope


class StateCollector2(val owner: WatchingViewModel2, val kind: Int) : FlowKeyAdapter2 {

    override suspend fun emit(value: Any?) {
        // A value of the wrong type for this kind fails the cast with ClassCastException.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val isVisible = value as Boolean
                owner.handleAction(SelectionModeChanged(isVisible))
            }

            1 -> {
                val currentPage = (value as Number).toInt()
                val tab = ViewModelScopeExt.tabFromIndex(
                    index = currentPage,
                    state = (owner.actionHandler as DefaultAccountManager).settingsState.enabled.value
                )
                // Leaving the Watching tab reloads download history in the background and cancels
                // pending deletions.
                if (tab != Tab.Watching) {
                    CoroutineBuilders.launch(owner.backgroundScope) {
                        owner.loadDownloadHistory()
                    }
                    owner.cancelPendingDeletions()
                }
            }

            else -> {
                val action: Action = value as Action
                // Actions are dropped while the owner is not visible.
                if (!owner.isVisible.get()) return
                when (action) {
                    is ActionReset -> {
                        owner.clearSelection()
                        owner.resetSelectionState()
                        owner.publishSelection()
                    }

                    is ActionToggleAll -> {
                        owner.toggleSelectAll()
                    }

                    is ActionClearSelection -> owner.clearSelection()

                    is ActionConfirmDelete -> {
                        val deleteFlag = owner.pendingDeleteIds

                        AnalyticsTracker.trackEventDefaults(
                            owner.analytics, EventType4.CLICK, owner.selectionParams.screenTag(), ConstantLambda(24)
                        )

                        owner.pendingSelection = false
                        val selection = owner.selectedIds
                        // An empty selection returns only after the click is tracked and
                        // pendingSelection is cleared.
                        if (selection.isEmpty() || selection.isEmpty()) return

                        deleteFlag.addAll(selection)

                        val totalItems = owner.selectedItems.size
                        // For example, with 3 selected items and 3 queued ids, the state machine
                        // is triggered because everything is being deleted.
                        if (deleteFlag.size == totalItems) {
                            owner.uiStateMachine.trigger()
                        }

                        owner.clearSelection()

                        // Deletion runs in viewModelScope, while refreshItems runs at once without
                        // waiting for it.
                        CoroutineBuilders.launch(owner.viewModelScope) {
                            owner.confirmDeleteSelected()
                        }
                        owner.refreshItems()
                    }

                    is ActionSelectAll -> owner.toggleSelectAll()
                }
            }
        }
    }
}
