/*
 * Defines the closed set of PIN-check flows the parental-control screen can request. Every variant
 * is Parcelable through Parcelize, so it can be stored in a Bundle. The data variants carry the
 * one flag their flow needs.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CheckPinCodeFlow : Parcelable {
    @Parcelize
    data object Unknown : CheckPinCodeFlow

    @Parcelize
    data object ChangeBiometric : CheckPinCodeFlow

    @Parcelize
    data object SwitchProfile : CheckPinCodeFlow

    @Parcelize
    data class ChangePinCodeCode(val prepareState: Boolean = true) : CheckPinCodeFlow

    @Parcelize
    data class CreateKidProfile(val isPinCodeEnabled: Boolean) : CheckPinCodeFlow

    @Parcelize
    data class SwitchParentControl(val isChecked: Boolean) : CheckPinCodeFlow
}
