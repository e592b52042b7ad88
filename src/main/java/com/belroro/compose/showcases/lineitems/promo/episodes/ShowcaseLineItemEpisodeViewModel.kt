/*
 * Holds a playback helper and an analytics helper, both supplied by Hilt through the constructor,
 * as public properties of an episode view model that adds nothing to its base class.
 */
package com.belroro.compose.showcases.lineitems.promo.episodes

import androidx.media3.common.util.UnstableApi

import com.belroro.base.BaseViewModel
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@UnstableApi
@HiltViewModel
class ShowcaseLineItemEpisodeViewModel @Inject constructor(
    val playBackHelper: PlayBackHelper,
    val analytics: AnalyticsHelper
) : BaseViewModel() {

}
