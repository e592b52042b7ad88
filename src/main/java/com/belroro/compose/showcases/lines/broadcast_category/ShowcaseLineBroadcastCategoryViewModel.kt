/*
 * Holds a broadcast-category line and publishes it to the UI through a read-only state flow. Its
 * repository, mutable flow and line are internal so that the loadLine extension can fetch items
 * and update them.
 */
package com.belroro.compose.showcases.lines.broadcast_category

import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ShowcaseLineBroadcastCategoryViewModel
@Inject constructor(
    internal val showCasesRepository: ShowCasesRepository
) : BaseViewModel() {

    internal val mutableState = MutableStateFlow(ShowcaseLineBroadcastCategoryState.EMPTY)
    val state = mutableState.asStateFlow()

    // This is the working copy that loadLine copies with fetched items before it rebuilds the
    // state from it, so the line and the state stay in step.
    internal var line = ShowcaseLineBroadcastCategory.EMPTY
}
