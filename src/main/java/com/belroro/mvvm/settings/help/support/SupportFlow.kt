/*
 * Defines the two parcelable flow objects that callers pass to the support fragment as
 * SupportFlowData.
 */
package com.belroro.mvvm.settings.help.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SupportFlow {
    @Parcelize
    object DefaultFlow : Parcelable, SupportFlowData

    @Parcelize
    object WithRestartApp : Parcelable, SupportFlowData
}
