/*
 * Describes a close-button click on a parent-control step as analytics metadata, built only when
 * the function is invoked.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.MetaParentControlStep

internal class SettingsPinCodeFragmentViewModelOnBackClick(
    val step: MetaParentControlStep,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = EventMeta.ParentControl.BtnClick(step, "close")
}
