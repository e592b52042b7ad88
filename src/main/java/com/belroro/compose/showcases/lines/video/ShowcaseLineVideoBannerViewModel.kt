package com.belroro.compose.showcases.lines.video

import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
@UnstableApi
internal class ShowcaseLineVideoBannerViewModel @Inject constructor(
    internal val authRouter: AuthRouter,
    internal val router: MainRouter,
    internal val favouritesHelper: FavouritesHelper,
    internal val playBackHelper: PlayBackHelper,
    internal val resReader: ResourceReader,
) : BaseViewModel() {

    /**
     * Only this class writes the state; the UI collects the read-only `state` below.
     */
    private val mutableState: MutableStateFlow<ShowcaseLineVideoBannerState>
            = MutableStateFlow(ShowcaseLineVideoBannerState.empty)
    internal val state: StateFlow<ShowcaseLineVideoBannerState> = mutableState.asStateFlow()

    /**
     * Kept separately from `state.line`, and both start as `EMPTY`.
     */
    internal var line: ShowcaseLineVideoBanner = ShowcaseLineVideoBanner.EMPTY
}
