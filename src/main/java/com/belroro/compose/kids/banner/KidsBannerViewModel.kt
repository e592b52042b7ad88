/*
 * Drives a showcase kids banner. setData stores the line at once, then asks the settings
 * repository whether the banner should show and publishes its text, image and visibility to the
 * state flow. onAction turns UI events into analytics events built from the stored showcaseLine.
 * Close and submit also hide the banner in state and in settings, and submit then opens the kids
 * section. setData should come first: until it does, events carry the EMPTY line's values.
 */
package com.belroro.compose.kids.banner

import com.belroro.R

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lines.banner.kids.ShowcaseLineKidsBanner
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KidsBannerViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val commonSettingsRepository: CommonSettingsRepository,
    private val resReader: ResourceReader,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    /**
     * Set only by setData, and only for a matching line type; until then analytics uses the values
     * of EMPTY.
     */
    var showcaseLine: ShowcaseLineKidsBanner = ShowcaseLineKidsBanner.EMPTY

    private val _state: MutableStateFlow<KidsBannerScreenState> = MutableStateFlow(
        KidsBannerScreenState()
    )
    /**
     * Read-only view for the UI; only setData and hideBanner change the value behind it.
     */
    val state = _state.asStateFlow()

    fun onAction(action: KidsBannerScreenActions) {
        when (action) {
            is KidsBannerScreenActions.OnClose -> {
                // Close reports the fixed resource label as the tapped text, while submit reports
                // the line's own button text.
                val closeText = resReader.getString(R.string.kids_banner_button)
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                    EventMeta.KidsProfileMeta.BannerTap(closeText, showcaseLine.id, showcaseLine.title, showcaseLine.lineIndex)
                }
                hideBanner()
            }

            is KidsBannerScreenActions.OnSubmit -> {
                val redirectLinkBtn = showcaseLine.props.buttonText
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                    EventMeta.KidsProfileMeta.BannerTap(redirectLinkBtn, showcaseLine.id, showcaseLine.title, showcaseLine.lineIndex)
                }
                // The banner is hidden and the choice saved before the router opens the kids
                // section.
                hideBanner()
                mainRouter.openKidsSection()
            }

            is KidsBannerScreenActions.OnBannerVisible -> {
                // Sends no show event while state is hidden, such as before settings allow the
                // banner or after it is closed.
                if (_state.value.isVisible) {
                    analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenContext.urlPath) {
                        EventMeta.KidsProfileMeta.BannerShow(showcaseLine.title, showcaseLine.id, showcaseLine.title, showcaseLine.lineIndex)
                    }
                }
            }
        }
    }

    private fun hideBanner() {
        // The saved hide runs in a coroutine, but the state below turns invisible at once without
        // waiting for it.
        viewModelScope.launch {
            commonSettingsRepository.hideKidsBanner()
        }
        _state.update { it.copy(isVisible = false) }
    }

    fun setData(model: ShowcaseLineKidsBanner) {
        // Models of any other type are ignored, which leaves the previous line and state
        // unchanged.
        if (model.type == LineType.KIDS_BANNER) {
            // Stored before the coroutine runs, so actions that arrive early already report this
            // line's data.
            this.showcaseLine = model
            viewModelScope.launch {
                val isVisible = commonSettingsRepository.isKidsBannerShouldShow()
                _state.update {
                    it.copy(
                        isVisible = isVisible,
                        title = model.title,
                        backgroundImg = model.assets.kidsBannerBackground,
                        description = model.text,
                        buttonText = model.props.buttonText
                    )
                }
            }
        }
    }

    companion object
}
