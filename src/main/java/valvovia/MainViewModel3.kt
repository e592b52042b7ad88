/*
 * Drives profile switching on top of the account manager. It mirrors the manager's busy flag into
 * isLoading and reacts to each combined emission of the current request and the account list. When
 * the request is a ProcessSelection, the profile with the matching id becomes currentItem. Each
 * emission then either runs the pending action or, if there is none, loads that profile's account.
 * onEvent starts a switch with setLoading(true), and the load paths end it with setLoading(false),
 * so the loading flag brackets one switch.
 */
package valvovia

import com.belroro.repositories.models.VideoType

import com.belroro.managers.auth.AccountManager
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

class MainViewModel3(
    private val playerController: TabNavigator,
    private val playerState: AccountManager,
    private val navigator: AnalyticsSender
) : BaseViewModel() {
    private val uiStateFlow = MutableStateFlow(ChangeProfileState(tabs = MainViewModel2.defaultTabs))
    val uiState: LifecycleSubscriber = uiStateFlow.toStateFlowHolder()
    private var pendingAction: PendingAction = NoPendingAction
    private var currentItem: Profile? = null
    var lastItem: Profile? = null


    init {
        val requestFlow = playerState.currentRequest
        val accountsFlow = playerState.accounts

        viewModelScope.launch {
            playerState.isBusyState
                .collect { setLoading(it) }
        }

        accountsFlow.onEach { }.launchIn(viewModelScope)

        requestFlow
            .combine(accountsFlow) { item, profiles ->
                if (item is ProcessSelection) {
                    // currentItem changes only on ProcessSelection requests, and an id with no
                    // matching profile sets it to null. Other requests keep the previously found
                    // profile.
                    this@MainViewModel3.currentItem = profiles.find { it.id == item.profileId }
                }
            }
            .onEach {
                // A pending action takes precedence over a plain selection, and both paths load
                // the account before clearing the loading flag.
                if (pendingAction != NoPendingAction) {
                    processPendingAction()
                }
                else if (currentItem != null) {
                    processSelection()
                }
            }.launchIn(viewModelScope)

        playerState.selectedProfile
            .onEach { lastItem = it }
            .launchIn(viewModelScope)
    }
    fun onEvent(event: MainEvent) = when (event) {
        is ProfileSelected -> {
            // The switch is skipped for the profile already reported by selectedProfile or while
            // loading. While lastItem is still null, any profile passes.
            if ((lastItem == null || event.profile.id != lastItem?.id) && !uiStateFlow.value.isLoading) {
                viewModelScope.launch {
                    setLoading(true)
                    playerState.selectItem(event.profile)
                }
            }
        }
        is ReloadEvent -> {
            viewModelScope.launch { playerState.reloadProfile() }
        }
    }

    private suspend fun processSelection() {
        currentItem?.let { profile ->
            playerState.loadAccount(profile.id)
            setLoading(false)
        }
    }
    private suspend fun processPendingAction() {
        // With no resolved profile this returns at once, so neither the account load nor the
        // loading reset runs.
        val profile = currentItem ?: return
        playerState.loadAccount(profile.id)
        setLoading(false)
        when (val action = pendingAction) {
            is ContentAction -> when (action.type) {
                VideoType.MOVIE -> playerController.showEpisodeTime(action.id)
                VideoType.TV_MOVIE -> playerController.showEpisodeTime(action.id)
                VideoType.SERIES -> playerController.showMovieTime(action.id)
                VideoType.SEASON -> playerController.showSeasonEpisode(-1, action.id)
                else -> { /* no-op */ }
            }

            is TrailerAction -> playerController.showTrailerTime(action.id)
            is CatalogueItemAction -> playerController.openCatalogueItem(action.id, ContentFilter(action.filter))
            is CatalogueSearchAction -> playerController.openCatalogueSearch(0L)
            is SeriesAction -> playerController.showSeriesTime(action.id)

            is PlayerScreenAction -> {
                playerController.showGeneralTab()
                playerController.pushPlayerScreen(action.screen)
            }

            is WatchingTabAction -> playerController.showWatchingTab(action.id)
            else -> { /* no-op */ }
        }
        // Runs after every action branch, including those that do nothing.
        playerController.onTabChanged(null)
    }

    /**
     * copy changes only isLoading and keeps the tabs and other fields.
     */
    private fun setLoading(isLoading: Boolean) = uiStateFlow.update { currentState ->
        currentState.copy(isLoading = isLoading)
    }
}
