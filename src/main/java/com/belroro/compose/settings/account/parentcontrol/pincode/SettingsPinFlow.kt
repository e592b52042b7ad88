/*
 * Models the PIN-protected actions in account settings as one sealed type whose variants are all
 * Parcelable, so a chosen flow fits in a Bundle; three variants carry a Boolean.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over SettingsPinFlow can list every variant without an else branch.
 */
sealed interface SettingsPinFlow {
    @Parcelize
    data object Unknown : SettingsPinFlow, Parcelable
    @Parcelize
    data object SwitchProfile : SettingsPinFlow, Parcelable
    @Parcelize
    data object ChangeBiometric : SettingsPinFlow, Parcelable
    @Parcelize
    data class CreateKidProfile(
        val isPinCodeEnabled: Boolean
    ) : SettingsPinFlow, Parcelable
    @Parcelize
    data class ChangePinCode(
        val prepareState: Boolean = true
    ) : SettingsPinFlow, Parcelable
    @Parcelize
    data class SwitchParentControl(
        val isChecked: Boolean
    ) : SettingsPinFlow, Parcelable
}
