/*
 * Holds the header's state in one StateFlow and its menu actions in one SharedFlow, and serves
 * both the producer and consumer interfaces. Setters change single fields with update, which
 * copies the current value atomically. updateMenus and updateLists instead emit a whole new state,
 * which resets every field they don't pass. Consumers read state and call sendAction; producers
 * collect actions.
 */
package com.belroro.compose.watching

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class HeaderSettingsObserver @Inject constructor() : HeaderSettingsConsumer, HeaderSettingsProducer {


    /**
     * Always holds a value, so new collectors get the latest header snapshot at once.
     */
    private val stateFlow = MutableStateFlow(HeaderSettingsState())
    /**
     * Created with no replay and no buffer. emit suspends until every current subscriber has taken
     * the action, and an action sent while nobody collects is lost.
     */
    private val actionFlow = MutableSharedFlow<MenuActions>()

    override suspend fun updateMenus(
        selectionMenu: List<ImageMenuItem>,
        dropDownMenu: List<ContextMenuItem>,
        downloadItemData: DownloadItemData
    ) {
        // Emits a fresh state, so selectedCount goes back to null and the drop-down closes.
        stateFlow.emit(
            HeaderSettingsState(
                selectionMenu = selectionMenu,
                dropDownMenu = dropDownMenu,
                downloadItemData = downloadItemData
            )
        )
    }

    /**
     * Changes only the download item and keeps the menus, count and drop-down flag.
     */
    override fun setDownloadItem(downloadItemData: DownloadItemData) {
        stateFlow.update { it.copy(downloadItemData = downloadItemData) }
    }

    override val state: StateFlow<HeaderSettingsState>
        get() = stateFlow.asStateFlow()

    override val actions: SharedFlow<MenuActions>
        get() = actionFlow.asSharedFlow()

    override suspend fun setSelectedCount(selectedCount: Int?) {
        stateFlow.update { it.copy(selectedCount = selectedCount) }
    }

    override suspend fun setDropDownMenuState(isOpen: Boolean) {
        stateFlow.update { it.copy(dropDownMenuState = isOpen) }
    }

    /**
     * Besides resetting the count and drop-down flag, this also resets downloadItemData to EMPTY.
     */
    override suspend fun updateLists(
        selectionMenu: List<ImageMenuItem>,
        dropDownMenu: List<ContextMenuItem>
    ) {
        stateFlow.emit(
            HeaderSettingsState(
                selectionMenu = selectionMenu,
                dropDownMenu = dropDownMenu
            )
        )
    }

    /**
     * Suspends the caller until all active collectors of actions have received the action.
     */
    override suspend fun sendAction(action: MenuActions) {
        actionFlow.emit(action)
    }
}
