/*
 * Asks the parent-control repository to reset the PIN and returns its messages wrapped in a
 * Result.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import com.belroro.repositories.models.PinCodeApiMessages

internal suspend fun SettingsPinCodeViewModel.getParentControlSettings(): Result<PinCodeApiMessages> =
	parentControlRepository.resetPinCode()
