package com.belroro.compose.showcases.lines.promo.playback

import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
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

@UnstableApi
@HiltViewModel
class ShowcaseLinePromoPlaybackViewModel
/**
 * The dependencies are public so extension functions such as favouriteClickSnackbar can reach
 * resReader and authRouter.
 */
@Inject constructor(
    val authRouter: AuthRouter,
    val mainRouter: MainRouter,
    val favouritesHelper: FavouritesHelper,
    val playBackHelper: PlayBackHelper,
    val resReader: ResourceReader,
) : BaseViewModel() {

    // Writes go through mutableState; state only exposes them read-only.
    val mutableState = MutableStateFlow(ShowcaseLinePromoPlaybackState.empty)
    val state: StateFlow<ShowcaseLinePromoPlaybackState> = mutableState.asStateFlow()

}
