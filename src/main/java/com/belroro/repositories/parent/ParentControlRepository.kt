/*
 * Declares the parental-control PIN operations: set, check, change, reset and disable a PIN, send
 * and check a verification code, and read PIN state and settings visibility. Every call suspends
 * and reports its outcome as a Result, some with a payload and others with Unit.
 */
package com.belroro.repositories.parent

import com.belroro.repositories.Result
import com.belroro.repositories.models.ParentControlShowStatus
import com.belroro.repositories.models.PinCodeApiMessages
import com.belroro.repositories.models.PinCodeState
import com.belroro.repositories.source.network.api.GetPinCodeActions

interface ParentControlRepository {
    suspend fun resetPinCode(): Result<PinCodeApiMessages>
    suspend fun checkPinCode(pinCode: String): Result<Unit>
    suspend fun changePinCode(pinCode: String): Result<Unit>
    suspend fun sendVerificationCode(): Result<PinCodeApiMessages>
    suspend fun disablePinCode(): Result<Unit>
    suspend fun setPinCode(pinCode: String): Result<Unit>
    suspend fun getSettingsShowStatus(): Result<ParentControlShowStatus>
    suspend fun checkVerificationCode(pinCode: String): Result<Unit>
    suspend fun getPinCodeState(action: GetPinCodeActions): Result<PinCodeState>
}
