/*
 * Holds the watching screen's UI state: the tab list, the selected tab, and the header title,
 * menus and selection mode. At construction it builds the tabs from the resolver and starts
 * collecting header settings, which drive the header and the analytics screen path. UI events
 * arrive through onAction, which updates state, records clicks and forwards menu actions back to
 * the header settings consumer. A VIEW event is sent once per distinct screen context, and leaving
 * the screen re-arms it.
 */
package com.belroro.compose.watching

import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import com.belroro.R

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WatchingViewModel @Inject constructor(
    internal val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    internal val headerSettingsConsumer: HeaderSettingsConsumer,
    internal val screensResolver: WatchingScreenResolver
) : BaseViewModel() {
    /**
     * Both titles are read once at construction, and the downloads header reuses the downloads tab
     * string.
     */
    private val allTabsTitle: String = resReader.getString(R.string.watching_header_all)
    private val downloadsTitle: String = resReader.getString(R.string.watching_tab_download)

    /**
     * This holds the last screen context a VIEW event was sent for, and null forces the next
     * onScreenTop to send again.
     */
    private var currentScreen: AnalyticsScreenContext? = null

    internal val mutableState = MutableStateFlow(WatchingScreenState())
    val state: StateFlow<WatchingScreenState> = mutableState.asStateFlow()

    /**
     * With capacity 1 and DROP_OLDEST, send never waits and a newer index replaces an unread one.
     * For example, setData(1) then setData(2) before any receive leaves only 2.
     */
    private val dataChannel = Channel<Int>(1, BufferOverflow.DROP_OLDEST)
    /**
     * This is the same channel object, so outside code can both receive from it and send to it.
     */
    val dataChannelAlias: Channel<Int> = dataChannel

    init {
        // Each tab is paired with the URL path the resolver gives for its own index.
        mutableState.update { state ->
            state.copy(
                tabs = screensResolver.itemsSet().map { tab ->
                    WatchingTab(
                        tab,
                        screensResolver.getUrlPath(
                            screensResolver.indexOf(tab)
                        )
                    )
                },
                headerTitle = allTabsTitle
            )
        }

        viewModelScope.launch {
            headerSettingsConsumer.state.collectLatest { headerSettings ->
                val itemData = headerSettings.downloadItemData

                // Header settings carry nothing to show
                if (headerSettings.dropDownMenu.isEmpty() && headerSettings.selectionMenu.isEmpty()
                    && itemData == DownloadItemData.EMPTY && headerSettings.selectedCount == null
                ) {
                    // An empty settings value is ignored, so it leaves the header state set
                    // earlier untouched.
                    return@collectLatest
                }

                // Downloads mode is taken from a non-empty item title. A title "X" gives the
                // downloads header with subtitle "X", while an empty title gives the all-tabs
                // header and an empty subtitle.
                val downloadsMode = itemData.title.isNotEmpty()
                val headerTitle = if (downloadsMode) downloadsTitle else allTabsTitle

                mutableState.update {
                    it.copy(
                        isMenuAvailable = headerSettings.dropDownMenuState,
                        selectionMode = headerSettings.selectedCount != null,
                        selectionMenu = headerSettings.selectionMenu,
                        dropdownMenu = headerSettings.dropDownMenu,
                        selectedCount = headerSettings.selectedCount,
                        headerTitle = headerTitle,
                        headerSubTitle = itemData.title
                    )
                }

                // With no download item the path follows the selected tab; otherwise it points at
                // the item under my/downloads.
                if (itemData == DownloadItemData.EMPTY) {
                    setScreenPath(
                        screensResolver.getUrlPath(
                            state.value.selectedTab
                        )
                    )
                } else {
                    setScreenPath("my/downloads/${itemData.contentId}")
                }
            }
        }
    }

    override fun onScreenTop() {
        // Repeated calls for the same context produce only one VIEW event.
        if (screenContext != currentScreen) {
            analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenContext.urlPath)
            currentScreen = screenContext
        }
    }

    override fun updateScreenContext(context: AnalyticsScreenContext) {
        super.updateScreenContext(context)
        onScreenTop()
    }

    fun onAction(screenActions: WatchingScreenActions) {
        when (screenActions) {
            is WatchingScreenActions.OnTabSelect -> {
                // Reselecting the current tab does nothing.
                if (screenActions.index != state.value.selectedTab) {
                    val prev = state.value.selectedTab
                    // A negative previous index counts as no prior selection, so the first
                    // selection is not tracked as a click.
                    if (prev > -1) {
                        // The click is named after the newly selected tab, looked up by index in
                        // itemsSet().
                        val title = screensResolver.itemsSet()[screenActions.index].titleRes
                        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                            EventMeta.Name(resReader.getString(title)).toMap()
                        }
                    }

                    // The path comes from the new index rather than from state, so it is correct
                    // before the state update below.
                    setScreenPath(
                        screensResolver.getUrlPath(screenActions.index)
                    )
                    // Setting defaultSelectedTab to -1 drops the initial default once the user has
                    // picked a tab.
                    mutableState.update {
                        it.copy(
                            selectedTab = screenActions.index,
                            defaultSelectedTab = -1
                        )
                    }
                }
            }

            is WatchingScreenActions.OnMenuAction -> {
                // The action is sent in viewModelScope, so it is cancelled together with the
                // ViewModel.
                viewModelScope.launch {
                    headerSettingsConsumer.sendAction(screenActions.menuAction)
                }
            }

            is WatchingScreenActions.Back -> {
                viewModelScope.launch {
                    headerSettingsConsumer.sendAction(MenuActions.Back)
                }
            }

            is WatchingScreenActions.OnLeftScreen -> {
                // Clearing this lets the next onScreenTop report VIEW again, even for the same
                // context.
                currentScreen = null
            }

            WatchingScreenActions.ChangingPage -> {
                mutableState.update {
                    // Only selection mode is turned off; selectedCount and the menus keep their
                    // values.
                    it.copy(selectionMode = false)
                }
            }
        }
    }

    fun setData(index: Int) {
        viewModelScope.launch {
            dataChannel.send(index)
        }
    }

    private fun setScreenPath(path: String) {
        // An unchanged path is skipped, so it does not cause a context update or another VIEW
        // check.
        if (screenContext.urlPath != path) {
            updateScreenContext(SimpleScreenContext(path))
        }
    }
}
