/*
 * Runs one step for DownloadsViewModel, chosen by mode. Mode 0 treats element as a WatchAction and
 * updates selection, hidden items or the dialog. Any other mode treats element as the download
 * history and replaces the shown items. The caller must set element before run, and its type must
 * match the mode or the cast fails.
 */
package valvovia

class ViewModelActionCoroutine(
    private val owner: DownloadsViewModel,

    private val mode: Int
) {
    var element: Any? = null

    suspend fun run() {
        when (mode) {
            0 -> {
                val action = element as WatchAction
                // Actions are ignored while the owner is not visible.
                if (!owner.isVisible.get()) return

                val selected = owner.selectedIds
                if (action == CancelSelectionAction) {
                    owner.setAllSelected(false)
                    owner.setSelectionMode(false)
                } else if (action == StartSelectionAction) {
                    owner.setSelectionMode(true)
                    owner.refreshIfVisible()
                } else if (action == SelectAllAction) {
                    owner.setAllSelected(true)
                    owner.updateState()
                    owner.setSelectionMode(true)
                } else if (action == DeleteSelectedAction) {
                    // With a group selected, only the selected ids are hidden. Otherwise every
                    // item that shares a video with a selected item is hidden too; for example,
                    // selecting one item of video 7 hides all items of video 7.
                    val idsToHide = if (owner.selectedGroupId > 0L) {
                        selected
                    } else {
                        val itemsInSelectedGroup = owner.items.filter { it.state.id in selected }
                        val videoIdsInGroup = itemsInSelectedGroup.map { it.video.id }
                        owner.items.filter { it.video.id in videoIdsInGroup }.map { it.state.id }
                    }

                    // toSet keeps first-seen order while dropping duplicate ids.
                    val uniqueIds = idsToHide.toSet().toList()

                    owner.hiddenIds.addAll(uniqueIds)
                    // The selection is cleared before updateState, so the new state shows the
                    // hidden items and no selection.
                    selected.clear()
                    owner.updateState()

                    CoroutineBuilders.launch(
                        ViewModelScopes.scopeOf(owner),
                        null,
                        null,
                        WatchingSideEffect(owner, null, 2),
                        3
                    )

                    owner.setSelectionMode(false)
                } else if (action == ToggleSelectAllAction) {
                    // Acts as a toggle: it selects all when nothing is selected and otherwise
                    // clears all.
                    owner.setAllSelected(selected.isEmpty())
                    owner.updateState()
                    owner.setSelectionMode(true)
                } else if (action == DismissDialogAction) {
                    owner.showConfirmDialog(null)
                } else if (action == ResetAction) {
                    owner.resetState()
                    owner.selectedGroupId = 0L
                    owner.seriesTitle = ""
                    owner.selectedItemId = 0L
                    owner.setAllSelected(false)
                    owner.setSelectionMode(false)
                } else {
                    ThrowHelper.throwNoWhenBranch()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val history = element as List<DownloadStateAndVideo>
                // Items whose content type is UNKNOWN are dropped before the state is rebuilt.
                owner.items = history.filter { it.video.contentType != ContentType.UNKNOWN }
                owner.updateState()
            }
        }
    }
}
