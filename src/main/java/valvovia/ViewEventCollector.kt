/*
 * Forwards flow values to an EpisodeListViewModel, with kind deciding how each value is read. Kind
 * 0 wraps a Boolean in an event for handleEvent. Kind 1 maps an index to a tab and starts a lambda
 * on the owner for any tab except Watching. Any other kind dispatches ListViewEvent values to
 * selection, select-all and deletion handlers, ignoring them until owner.started is set.
 */
package valvovia

class ViewEventCollector(private val owner: EpisodeListViewModel, private val kind: Int) : id6 {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> owner.handleEvent(BooleanChangedEvent(value as Boolean))
            1 -> {
                val intValue = (value as Number).toInt()
                // The tab depends on both the index and the Boolean read from the router's
                // settings state, so the same index can map differently.
                val tab = ComposeHelpers5.tabFromIndex(intValue, (owner.router as AuthRepository2).settingsState.state.value as Boolean)
                if (tab != Tab.Watching) {
                    CoroutineLauncher2.runWithContext(kv8.a, SuspendMainLambda(owner, null, 0))
                }
            }
            else -> {
                val viewEvent = value as ListViewEvent
                // Events that arrive before the owner has started are dropped, not queued.
                if (owner.started.get()) {
                    if (viewEvent == ResetSelectionEvent) {
                        owner.resetSelection()
                    } else if (viewEvent == SelectionChangedEvent) {
                        owner.updateHasSelection()
                        val stateFlowImpl = owner.mutableState
                        // Retries until j returns true for the value read and its replacement.
                        // Only History states get the new selection flag and isRefreshing set to
                        // false; other states are written back unchanged. launchUiSync runs once
                        // on success.
                        while (true) {
                            val value = stateFlowImpl.value
                            var obj = value
                            if (value is History) {
                                obj = value.copy(isRefreshing = false, selectionMode = owner.hasSelection)
                            }
                            if (stateFlowImpl.j(value, obj)) {
                                owner.launchUiSync()
                                return
                            }
                        }
                    } else {
                        if (viewEvent == SelectAllEvent) {
                            owner.toggleSelectAll()
                        } else {
                            if (viewEvent == DeleteSelectedEvent) {
                                // The click is logged on every delete event, even when nothing
                                // ends up being deleted.
                                AnalyticsTracker.trackEventDefaults(owner.analyticsTracker, EventType4.CLICK, owner.screen.screenName(), ParamsBuilder(25), 4)
                                val selectedIds = owner.selectedIds
                                // Deletion needs a non-empty selection and an idle content state.
                                // contentState becomes RemovalAction, holding a list built from
                                // the ids, before the job is launched and before the selection is
                                // cleared.
                                if (!selectedIds.isEmpty() && (owner.contentState is IdleAction)) {
                                    owner.contentState = RemovalAction(selectedIds.toList())
                                    CoroutineLauncher2.launchJob(ComposeHelpers5.getViewModelScope(owner), null, null, SuspendActionLambda(owner, null, 3), 3)
                                    owner.hasSelection = false
                                    owner.resetSelection()
                                    return
                                }
                                return
                            }
                            if (viewEvent == ToggleAllEvent) {
                                owner.toggleSelectAll()
                                return
                            }
                            return
                        }
                    }
                }
            }
        }
    }
}
