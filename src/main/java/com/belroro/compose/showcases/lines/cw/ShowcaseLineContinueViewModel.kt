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

    private val mutableState = MutableStateFlow(ShowcaseLineContinueState.DEFAULT)
    val state: StateFlow<ShowcaseLineContinueState> = mutableState.asStateFlow()

    var line: ShowcaseLineContinue = ShowcaseLineContinue.EMPTY

    private suspend fun onMenuClickResult(
        result: TupleDialogResult,
        item: ShowcaseLineItemContinue,
        fromFavorites: Boolean
    ) {
        // The negative button confirms the deletion. The positive button cancels it and opens the
        // item instead.
        if (result.buttonId == AlertDialog.BUTTON_NEGATIVE) {
            line.analytics.sendItemDeleteConfirm(line, item)
            val tmpItems = line.items.toMutableList()
            // Only the first item with a matching episodeId is removed, so any duplicates stay in
            // the line.
            tmpItems.firstOrNull { it.episodeId == item.episodeId }?.let {
                tmpItems.remove(it)
            }
            viewModelScope.launch(Dispatchers.IO) {
                val progressResult = experienceRepository.getProgress(item.episodeId)
                // The removal is kept only if getProgress succeeds. On error, the current
                // line.items are published unchanged.
                val updItems = if (!progressResult.hasError()) tmpItems else line.items
                // update may rerun this lambda under contention. Assigning line again yields the
                // same value, so a rerun is harmless.
                mutableState.update { current ->
                    line = line.copy(items = updItems)
                    current.copy(
                        line = current.line.copy(items = updItems)
                    )
                }
            }
        } else if (result.buttonId == AlertDialog.BUTTON_POSITIVE) {
            line.analytics.sendItemDeleteRevoke(line, item)
            if (fromFavorites) {
                mainRouter.openChannelById(item.id, MainRouter.defaultTab)
            } else {
                mainRouter.openProfileById(item.id, MainRouter.defaultTab)
            }
        }
    }

    private suspend fun onPlaybackChange(playbackChange: PlaybackChangeData?) {
        if (playbackChange != null) {
            with(mutableState.value) {
                val tmpItems = this.line.items.toMutableList()
                // A matched item moves to the front with its new percent. For example, playing C
                // in [A, B, C] gives [C', A, B].
                tmpItems.firstOrNull { playbackChange.videoId == it.episodeId }?.let {
                    val updatedItem = it.copy(percent = playbackChange.percent)
                    tmpItems.remove(it)
                    tmpItems.add(0, updatedItem)
                }.let {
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
            // A null change reloads the line from clearAll.
            viewModelScope.launch(Dispatchers.IO) {
                val result = experienceRepository.clearAll()
                // An error or an empty result hides the line instead of showing nothing.
                if (!result.hasError() && result.value.isNotEmpty()) {
                    line = line.copy(items = result.value)
                    mutableState.update {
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


}
