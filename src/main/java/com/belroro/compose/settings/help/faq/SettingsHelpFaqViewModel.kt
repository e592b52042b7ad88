/*
 * Loads FAQ entries from the common repository into a state flow the screen observes, and exposes
 * the router and launcher that the screen calls directly. A load runs once on construction and
 * again on each refresh call, setting isRefreshing first and then replacing the items and clearing
 * the flag.
 */
package com.belroro.compose.settings.help.faq

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.entity.FaqEntity
import com.belroro.repositories.common.CommonRepository
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SettingsHelpFaqViewModel @Inject constructor(
  val settingsRouter: SettingsRouter,
  val appLauncher: AppLauncher,
  private val commonRepository: CommonRepository
) : BaseViewModel() {

  /**
   * Only this class writes the state, and readers get the read-only view below.
   */
  private val mutableState = MutableStateFlow(SettingsHelpFaqScreenState())
  val state = mutableState.asStateFlow()

  init {
    refresh()
  }

  fun refresh() {

    // The flag is set before the coroutine launches, so the indicator shows at once; the launched
    // load clears it.
    mutableState.update { it.copy(isRefreshing = true) }

    viewModelScope.launch {

      withContext(Dispatchers.IO) {
        // Each answer becomes one item. Ids are renumbered from 1 across all groups, and isRoot
        // marks each group's first answer. For example, groups with 2 and 1 answers give ids 1, 2,
        // 3, with isRoot on 1 and 3.
        val list = commonRepository.getFaq().data.withIndex().flatMap { x ->
          x.value.answers.withIndex()
            .map {
              FaqEntity(
                id = 0L,
                group = x.value.title,
                question = it.value.question,
                answer = it.value.answer,
                isRoot = it.index == 0,
              )
            }
        }.mapIndexed { idx, item ->
          item.copy(id = idx + 1L)
        }
        // The whole previous list is replaced rather than merged, and update applies the copy
        // atomically even though it runs on the IO dispatcher.
        mutableState.update { state2 ->
          state2.copy(isRefreshing = false, items = list)
        }
      }
    }
  }
}
