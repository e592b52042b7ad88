/*
 * Hilt injects the main router and analytics helper and exposes them as public properties, adding
 * no behavior of its own to BaseViewModel.
 */
package com.belroro.compose.showcases.lineitems.categoties.broadcast

import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ShowcaseLineItemBroadcastCategoryViewModel @Inject constructor(
    val mainRouter: MainRouter,
    val analytics: AnalyticsHelper,
) : BaseViewModel()
