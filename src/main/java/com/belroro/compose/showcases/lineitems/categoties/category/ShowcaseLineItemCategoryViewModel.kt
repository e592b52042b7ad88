/*
 * Hilt supplies the router and analytics helper through the constructor, and they stay public
 * properties; nothing is added to BaseViewModel.
 */
package com.belroro.compose.showcases.lineitems.categoties.category

import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ShowcaseLineItemCategoryViewModel @Inject constructor(
    val router: MainRouter,
    val analytics: AnalyticsHelper,
) : BaseViewModel()
