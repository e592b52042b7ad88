package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.MetaParentControlStep

/**
 * Builds a "close" button event for the given parent control step, a new one on each call.
 */
internal class SettingsPinCodeFragmentViewModelOnBackClick(
    val step: MetaParentControlStep,
) : () -> EventMeta {
    override fun invoke(): EventMeta = EventMeta.ParentControl.BtnClick(step, "close")
}
