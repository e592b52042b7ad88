/*
 * Covers parental control for one account, which every call names by its UUID in the path. It
 * reads PIN state, sends and checks a verification code, and sets, checks, changes, resets or
 * disables the PIN. Some changing calls return Response<Any>, which leaves the body's shape to the
 * converter, while others return Unit or PinCodeApiMessages.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.ParentControlShowStatus
import com.belroro.repositories.models.PinCode
import com.belroro.repositories.models.PinCodeApiMessages
import com.belroro.repositories.models.PinCodeState
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface ParentControlApi {

    @GET("auth/accounts/{accountId}/parental-control/")
    suspend fun pinCodeState(
        @Path("accountId") accountId: UUID
    ): Response<PinCodeState>

    /**
     * Uses the same path as pinCodeState and adds the action enum as a query parameter.
     */
    @GET("auth/accounts/{accountId}/parental-control/")
    suspend fun pinCodeStateByReason(
        @Path("accountId") accountId: UUID,
        @Query("action") action: GetPinCodeActions
    ): Response<PinCodeState>

    /**
     * Takes no body, and like pinCodeReset it returns PinCodeApiMessages.
     */
    @POST("auth/accounts/{accountId}/verification/send/")
    suspend fun sendVerificationCode(
        @Path("accountId") accountId: UUID
    ): Response<PinCodeApiMessages>

    /**
     * The PinCode goes as the POST body; the Unit result means success or failure is read from the
     * status.
     */
    @POST("auth/accounts/{accountId}/verification/check/")
    suspend fun checkVerificationCode(
        @Path("accountId") accountId: UUID,
        @Body code: PinCode
    ): Response<Unit>

    @POST("auth/accounts/{accountId}/parental-control/pin-code/reset/")
    suspend fun pinCodeReset(
        @Path("accountId") accountId: UUID
    ): Response<PinCodeApiMessages>

    /**
     * Response<Any> accepts whatever body the converter produces, so callers should rely on the
     * status rather than on a typed body.
     */
    @POST("auth/accounts/{accountId}/parental-control/pin-code/set/")
    suspend fun pinCodeSet(
        @Path("accountId") accountId: UUID,
        @Body code: PinCode
    ): Response<Any>

    @POST("auth/accounts/{accountId}/parental-control/pin-code/check/")
    suspend fun pinCodeCheck(
        @Path("accountId") accountId: UUID,
        @Body code: PinCode
    ): Response<Unit>

    @GET("auth/accounts/{accountId}/parental-control/show-settings/")
    suspend fun getSettingsShowStatus(
        @Path("accountId") accountId: UUID
    ): Response<ParentControlShowStatus>

    /**
     * Change and disable use PATCH, whereas set, check and reset use POST.
     */
    @PATCH("auth/accounts/{accountId}/parental-control/pin-code/change/")
    suspend fun pinChange(
        @Path("accountId") accountId: UUID,
        @Body code: PinCode
    ): Response<Any>

    @PATCH("auth/accounts/{accountId}/parental-control/disable/")
    suspend fun pinCodeDisable(
        @Path("accountId") accountId: UUID
    ): Response<Any>

}
