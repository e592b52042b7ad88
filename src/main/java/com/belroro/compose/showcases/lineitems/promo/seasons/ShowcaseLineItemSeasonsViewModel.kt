/*
 * Holds a router, an analytics helper and a current-activity helper, all injected by Hilt. It
 * declares no members of its own, so all use goes through these public properties or through
 * BaseViewModel.
 */
package com.belroro.compose.showcases.lineitems.promo.seasons

import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class ShowcaseLineItemSeasonsViewModel @Inject constructor(
    val mainRouter: MainRouter,
    val analytics: AnalyticsHelper,
    val activityHelper: CurrentActivityHelper,
) : BaseViewModel() {

}
