/*
 * Parcelable sealed variants that select which PIN flow runs: checking, changing, or switching to
 * a carried Boolean state.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SettingsPinFlow {
    @Parcelize
    object Check : SettingsPinFlow(), Parcelable

    /**
     * prepareState defaults to true when omitted.
     */
    @Parcelize
    data class Change(val prepareState: Boolean = true) : SettingsPinFlow(), Parcelable

    @Parcelize
    data class Switch(val newState: Boolean) : SettingsPinFlow(), Parcelable
}
