/*
 * Declares the parental-control endpoints of an account, each addressed by the account's UUID in
 * the path: reading the PIN state, setting, changing, checking, resetting and disabling the PIN,
 * sending and checking a verification code, and reading whether the settings should be shown. All
 * calls type their errors as PinCodeApiError rather than the default error type. Set, change,
 * check and verification check all send a PinCodeApi body, while reset and verification send
 * return PinCodeApiMessagesApi.
 */
package ru.obverix.core.network.impl.internal.datasource.parent

import java.util.UUID
import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.obverix.core.network.api.exceptions.PinCodeApiError
import ru.obverix.core.network.api.models.parent.GetPinCodeActionsApi
import ru.obverix.core.network.api.models.parent.ParentControlShowStatusApi
import ru.obverix.core.network.api.models.parent.PinCodeApi
import ru.obverix.core.network.api.models.parent.PinCodeApiMessagesApi
import ru.obverix.core.network.api.models.parent.PinCodeStateApi

internal interface ParentControlApi {

    /**
     * A null action drops the action query parameter, so the state is requested without a reason.
     */
    @GET("auth/accounts/{accountId}/parental-control/")
    suspend fun pinCodeStateByReason(
        @Path("accountId") accountId: UUID,
        @Query("action") action: GetPinCodeActionsApi?,
    ): t30<PinCodeStateApi, PinCodeApiError>

    @POST("auth/accounts/{accountId}/parental-control/pin-code/set/")
    suspend fun pinCodeSet(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): t30<Unit, PinCodeApiError>

    /**
     * Uses PATCH with no body, so the account id alone selects what is disabled.
     */
    @PATCH("auth/accounts/{accountId}/parental-control/disable/")
    suspend fun pinCodeDisable(@Path("accountId") accountId: UUID): t30<Unit, PinCodeApiError>

    @PATCH("auth/accounts/{accountId}/parental-control/pin-code/change/")
    suspend fun pinChange(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): t30<Unit, PinCodeApiError>

    @POST("auth/accounts/{accountId}/parental-control/pin-code/reset/")
    suspend fun pinCodeReset(@Path("accountId") accountId: UUID): t30<PinCodeApiMessagesApi, PinCodeApiError>

    /**
     * Verification send and check use the verification path instead of the parental-control one,
     * yet the check shares the PinCodeApi body type with the PIN calls.
     */
    @POST("auth/accounts/{accountId}/verification/send/")
    suspend fun sendVerificationCode(@Path("accountId") accountId: UUID): t30<PinCodeApiMessagesApi, PinCodeApiError>

    @POST("auth/accounts/{accountId}/verification/check/")
    suspend fun checkVerificationCode(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): t30<Unit, PinCodeApiError>

    @POST("auth/accounts/{accountId}/parental-control/pin-code/check/")
    suspend fun pinCodeCheck(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): t30<Unit, PinCodeApiError>

    @GET("auth/accounts/{accountId}/parental-control/show-settings/")
    suspend fun getSettingsShowStatus(
        @Path("accountId") accountId: UUID,
    ): t30<ParentControlShowStatusApi, PinCodeApiError>
}
