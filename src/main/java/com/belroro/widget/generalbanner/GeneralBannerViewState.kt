/*
 * Snapshot of the indicator's position, delay and freeze flag for GeneralBannerView.state.
 */
package com.belroro.widget.generalbanner

import androidx.databinding.BindingMethods

@BindingMethods
data class GeneralBannerViewState constructor(
    val currentPosition: Int = 0,
    val timeDelayNow: Int = 0,
    val isFreeze: Boolean = false
)
