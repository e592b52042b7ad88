/*
 * Backs a continue-watching showcase line. It keeps the line model and a state flow for the
 * screen, loads the line's items from the experience repository, and reacts to playback changes,
 * item clicks, menu dialogs and history clicks. setLine must be called first. It stores the line,
 * publishes a visible state and starts a single job that loads the items and then reads the line's
 * forceRefresh channel, passing each value to onPlaybackChange. Confirming the menu dialog deletes
 * watch history on the IO dispatcher or routes to a channel or profile.
 */
package com.belroro.compose.showcases.lines.cw

import android.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue
import com.belroro.router.MainRouter
import com.belroro.R
import com.belroro.extensions.collectOnce
import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.repositories.models.VideoType
import kotlinx.coroutines.Job
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.PlaybackChangeData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

@UnstableApi
@HiltViewModel
class ShowcaseLineContinueViewModel @Inject constructor(
    val experienceRepository: ExperienceRepository,
    val mainRouter: MainRouter,
    val resReader: ResourceReader,
    val dialogResolver: DialogResolver,
    val playbackHelper: PlayBackHelper
) : BaseViewModel() {

    /**
     * Stays at DEFAULT until setLine publishes a line; the screen only sees the read-only view
     * below.
     */
    private val mutableState = MutableStateFlow(ShowcaseLineContinueState.DEFAULT)
    val state: StateFlow<ShowcaseLineContinueState> = mutableState.asStateFlow()

    /**
     * Kept apart from state.line because it carries the analytics and the forceRefresh channel.
     * setLine compares against it to skip repeats, and it starts as EMPTY.
     */
    var line: ShowcaseLineContinue = ShowcaseLineContinue.EMPTY
        private set

    /**
     * Handles the button chosen in the dialog opened by OnMenuClick; any other button id does
     * nothing. fromFavorites receives the item's isMovie value from accept.
     */
    private suspend fun onMenuClickResult(
        result: TupleDialogResult,
        item: ShowcaseLineItemContinue,
        fromFavorites: Boolean
    ) {
        if (result.buttonId == AlertDialog.BUTTON_NEGATIVE) {
            line.analytics.sendItemDeleteConfirm(line, item)
            // Works on a copy and removes only the first item with the same episodeId; if none
            // matches, the list stays as it was.
            val tmpItems = line.items.toMutableList()
            tmpItems.firstOrNull { it.episodeId == item.episodeId }?.let {
                tmpItems.remove(it)
            }
            viewModelScope.launch(Dispatchers.IO) {
                val progressResult = experienceRepository.deleteWatchHistory(item.episodeId)
                // If the deletion fails, the current items are published again, so the item stays
                // on screen. For example, with three items and a failed delete, three remain.
                val updItems = if (!progressResult.hasError()) tmpItems else line.items
                mutableState.update { current ->
                    line = line.copy(items = updItems)
                    current.copy(
                        line = current.line.copy(items = updItems)
                    )
                }
            }
        } else if (result.buttonId == AlertDialog.BUTTON_POSITIVE) {
            line.analytics.sendItemDeleteRevoke(line, item)
            // True for films, as passed from accept, which open by item id as a channel; series
            // open as a profile.
            if (fromFavorites) {
                mainRouter.openChannelById(item.id)
            } else {
                mainRouter.openProfileById(item.id)
            }
        }
    }

    /**
     * A null argument reloads the whole line from the repository; a non-null one only reorders or
     * clears the items already in the state.
     */
    private suspend fun onPlaybackChange(playbackChange: PlaybackChangeData?) {
        if (playbackChange != null) {
            // Items are read from the current state snapshot, not from the line field.
            with(mutableState.value) {
                val tmpItems = this.line.items.toMutableList()
                tmpItems.firstOrNull { playbackChange.videoId == it.episodeId }?.let {
                    val updatedItem = it.copy(progressPercent = playbackChange.percent.toDouble())
                    tmpItems.remove(it)
                    // Moves the played item to the front with its new progress. For example, [A,
                    // B, C] with C played to 40 percent becomes [C(40.0), A, B].
                    tmpItems.add(0, updatedItem)
                }.let {
                    // add with an index returns Unit, so this is non-null exactly when the played
                    // item was found, and that chooses the branch.
                    if (it != null) {
                        mutableState.update { current ->
                            current.copy(
                                line = current.line.copy(items = tmpItems),
                                isVisible = true
                            )
                        }
                    } else {
                        // The played item is not in the line: clear and hide it
                        mutableState.update { current ->
                            current.copy(
                                line = current.line.copy(items = listOf()),
                                isVisible = false
                            )
                        }
                    }
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val result = experienceRepository.getContinuePlayback()
                // An empty result is treated like an error: the line is hidden but its previous
                // items stay in the state.
                if (!result.hasError() && result.data.isNotEmpty()) {
                    line = line.copy(items = result.data)
                    mutableState.update {
                        // Builds a new state from the line field, so any items reordered earlier
                        // in the state are replaced by the loaded ones.
                        ShowcaseLineContinueState(line, true)
                    }
                } else {
                    mutableState.update { current ->
                        current.copy(isVisible = false)
                    }
                }
            }
        }
    }


    /**
     * Holds the single job that loads and then follows the current line's channel, so it can be
     * cancelled when another line arrives.
     */
    private var refreshJob: Job? = null

    /**
     * Takes the line drawn on screen. A new line replaces the shown one, its items are loaded and
     * its playback changes are followed from then on; the same line again changes nothing.
     */
    fun setLine(newLine: ShowcaseLineContinue) {
        if (line == newLine) return
        line = newLine
        mutableState.update { ShowcaseLineContinueState(newLine, true) }
        // Cancelling before launching stops the old line's channel from overwriting the new line's
        // state.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Loads the items once before waiting on the channel, so the line fills even if
            // nothing is ever sent.
            onPlaybackChange(null)
            // A showcase's refresh request (not a playback change) comes in as null: it reloads the line.
            for (change in newLine.forceRefresh as ReceiveChannel<Any?>) {
                // The safe cast turns any value that is not PlaybackChangeData into null, so such
                // values also reload the line.
                onPlaybackChange(change as? PlaybackChangeData)
            }
        }
    }

    fun accept(action: ShowcaseLineContinueActions) {
        when (action) {
            // An item resumes its episode (or film) in the player.
            is ShowcaseLineContinueActions.OnItemClick -> {
                val item = action.model
                line.analytics.sendItemClick(line, item)
                // Films play with their own content type (MOVIE or TV_MOVIE); everything else
                // plays as EPISODE, both by episodeId.
                val type = if (item.isMovie()) item.parentContentType else VideoType.EPISODE
                playbackHelper.playVideo(type, item.episodeId, null, item.parentContentTitle)
            }

            // The menu asks whether to remove the item from the line or to open its title.
            is ShowcaseLineContinueActions.OnMenuClick -> {
                val item = action.model
                val isMovie = item.isMovie()
                // The dialog's title and buttons depend on isMovie; its result goes to
                // onMenuClickResult, which deletes on the negative button and navigates on the
                // positive one.
                dialogResolver.showConfirmDialog(
                    title = resReader.getString(
                        if (isMovie) R.string.delete_history_movie else R.string.delete_history_series
                    ),
                    message = if (isMovie) {
                        // Films have no season or episode to show, so their dialog has no message.
                        null
                    } else {
                        resReader.getString(
                            R.string.delete_history_subtitle_episode_with_season,
                            item.seasonNumber,
                            item.episodeNumber
                        )
                    },
                    positive = resReader.getString(
                        if (isMovie) R.string.general_delete_history_btn_go_movie
                        else R.string.general_delete_history_btn_go_channel
                    ),
                    negative = resReader.getString(R.string.delete),
                ).collectOnce(viewModelScope) { result -> onMenuClickResult(result, item, isMovie) }
            }

            // The history lives on the watching tab.
            ShowcaseLineContinueActions.OnHistoryClick -> {
                line.analytics.sendHistoryClick(line)
                mainRouter.selectBottomTab(BottomTab.WATCHING)
            }
        }
    }

    /**
     * Both MOVIE and TV_MOVIE count as films; this choice sets the dialog texts, the navigation
     * target and the play type.
     */
    private fun ShowcaseLineItemContinue.isMovie(): Boolean =
        parentContentType == VideoType.MOVIE || parentContentType == VideoType.TV_MOVIE
}
