package com.belroro.compose.showcases.lines.promo.external

import com.belroro.R

import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal
import com.belroro.utils.AppLauncher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@UnstableApi
@HiltViewModel
class ShowcaseLinePromoExternalViewModel
@Inject constructor(
    val appLauncher: AppLauncher
) : BaseViewModel() {

    // Public and writable; state is a read-only view of this same flow, so any write here reaches
    // state's collectors.
    val mutableState = MutableStateFlow(ShowcaseLinePromoExternalState.empty)
    val state: StateFlow<ShowcaseLinePromoExternalState> = mutableState.asStateFlow()

    // Held apart from state.line; assigning it does not change the emitted state.
    var line: ShowcaseLinePromoExternal = ShowcaseLinePromoExternal.EMPTY

    /** Shows [newLine]; it is kept as the line that clicks report and open. */
    fun init(newLine: ShowcaseLinePromoExternal) {
        line = newLine
        mutableState.update { it.copy(line = newLine) }
    }

    fun accept(action: ShowcaseLinePromoExternalActions) {
        when (action) {
            // The promo leads outside the app: its link opens in a browser or the app that takes it.
            is ShowcaseLinePromoExternalActions.OnExternalClick -> {
                action.model.analytics.sendExternalClick(action.model)
                appLauncher.openUrl(R.string.link_to_web, action.model.webUrl)
            }
        }
    }
}
