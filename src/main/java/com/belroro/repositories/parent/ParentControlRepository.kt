package com.belroro.repositories.parent

import com.belroro.repositories.Result
import com.belroro.repositories.source.network.api.GetPinCodeActions

interface ParentControlRepository {
    companion object {

    }
    /**
     * Every call suspends and returns an untyped Result, so callers must cast the payload
     * themselves.
     */
    suspend fun getParentControlStatus(): Result<*>
    suspend fun verifyPinCode(pinCode: String): Result<*>
    suspend fun setPinCode(pinCode: String): Result<*>
    suspend fun resetPinCode(): Result<*>
    suspend fun enableParentControl(pinCode: String): Result<*>
    suspend fun disableParentControl(): Result<*>
    suspend fun verifyParentPin(pin: String): Result<*>
    suspend fun submitPinCodeActions(getPinCodeActions: GetPinCodeActions): Result<*>
    suspend fun getParentControlSettings(): Result<*>
}
