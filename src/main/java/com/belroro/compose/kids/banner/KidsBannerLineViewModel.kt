/*
 * Holds the kids banner line's screen state and exposes it read-only as a StateFlow. setData fills
 * the state once from a showcase line, and a coroutine asks the settings repository whether the
 * banner should show. hideBanner saves the dismissal through the same repository and hides the
 * banner at once. Both methods change the state through _state.update, so each new copy keeps the
 * fields that method does not set.
 */
package com.belroro.compose.kids.banner

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lines.banner.kids.ShowcaseLineKidsBanner
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class KidsBannerLineViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val commonSettingsRepository: CommonSettingsRepository,
    private val resReader: ResourceReader
) : BaseViewModel() {
    private val _state: MutableStateFlow<KidsBannerLineState> = MutableStateFlow(KidsBannerLineState())
    val state: StateFlow<KidsBannerLineState> = _state.asStateFlow()
    /**
     * Starts empty. Once setData stores a non-empty line, every later setData call returns early.
     */
    private var banner = ShowcaseLineKidsBanner.EMPTY

    fun setData(line: ShowcaseLineKidsBanner) {
        // The banner data is taken only once
        if (!banner.isEmpty()) return
        banner = line
        viewModelScope.launch {
            // Visibility comes from the stored settings, not from the line itself.
            val isVisible = commonSettingsRepository.isKidsBannerShouldShow()
            _state.update {
                it.copy(
                    title = line.title,
                    backgroundImg = line.assets.kidsBannerBackground,
                    description = line.text,
                    buttonText = line.props.buttonText,
                    isVisible = isVisible
                )
            }
        }
    }

    fun hideBanner() {
        viewModelScope.launch {
            commonSettingsRepository.hideKidsBanner()
        }
        // The banner hides right away, without waiting for the launched save to finish.
        _state.update {
            it.copy(isVisible = false)
        }
    }
}
