/*
 * Declares the parental-control and verification endpoints for one account, all under
 * auth/accounts/{accountId}. Each call takes the account UUID as a path segment. Calls that check
 * or store a code send it as a PinCodeApi body. Every call returns an ApiResult whose error side
 * is PinCodeApiError, so callers handle rejections through that type, not through exceptions from
 * these signatures.
 */
package com.belroro.core.network.impl.internal.datasource.parent

import com.belroro.core.network.api.exceptions.PinCodeApiError
import valvovia.ApiResult
import java.util.UUID
import com.belroro.repositories.source.network.api.GetPinCodeActions
import valvovia.PinCodeApi
import ru.obverix.core.network.api.models.parent.PinCodeApiMessagesApi
import ru.obverix.core.network.api.models.parent.PinCodeStateApi
import valvovia.SettingsShowStatusApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Data source (retrofit) for parent control requests
 */
interface ParentControlDataSource {
    /**
     * Every call here puts accountId into the path through Retrofit's string conversion of
     * UUID, so changing its text form changes every URL.
     */
    @GET("auth/accounts/{accountId}/parental-control/show-settings/")
    suspend fun getSettingsShowStatus(
        @Path("accountId") accountId: UUID,
    ): ApiResult<SettingsShowStatusApi, PinCodeApiError>

    /**
     * action is sent as text by the same conversion, falling back to toString(). Renaming a
     * GetPinCodeActions value changes the query the server receives.
     */
    @GET("auth/accounts/{accountId}/parental-control/")
    suspend fun pinCodeStateByReason(
        @Path("accountId") accountId: UUID,
        @Query("action") action: GetPinCodeActions,
    ): ApiResult<PinCodeStateApi, PinCodeApiError>

    /**
     * Setting a pin uses POST on pin-code/set, while pinChange uses PATCH on pin-code/change. Both
     * send the same PinCodeApi body, so only the method and path tell the server which action is
     * meant.
     */
    @POST("auth/accounts/{accountId}/parental-control/pin-code/set/")
    suspend fun pinCodeSet(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): ApiResult<Unit, PinCodeApiError>

    @PATCH("auth/accounts/{accountId}/parental-control/pin-code/change/")
    suspend fun pinChange(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): ApiResult<Unit, PinCodeApiError>

    /**
     * The success side is Unit, so a caller learns that a code was refused only from the
     * PinCodeApiError side of the result.
     */
    @POST("auth/accounts/{accountId}/parental-control/pin-code/check/")
    suspend fun pinCodeCheck(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): ApiResult<Unit, PinCodeApiError>

    /**
     * Only the account id is sent, with no body.
     */
    @PATCH("auth/accounts/{accountId}/parental-control/disable/")
    suspend fun pinCodeDisable(
        @Path("accountId") accountId: UUID,
    ): ApiResult<Unit, PinCodeApiError>

    /**
     * Reset returns PinCodeApiMessagesApi, as sendVerificationCode does, while the other write
     * calls return Unit.
     */
    @POST("auth/accounts/{accountId}/parental-control/pin-code/reset/")
    suspend fun pinCodeReset(
        @Path("accountId") accountId: UUID,
    ): ApiResult<PinCodeApiMessagesApi, PinCodeApiError>

    /**
     * This reuses PinCodeApi as its body but posts to verification/check, outside the
     * parental-control path.
     */
    @POST("auth/accounts/{accountId}/verification/check/")
    suspend fun checkVerificationCode(
        @Path("accountId") accountId: UUID,
        @Body code: PinCodeApi,
    ): ApiResult<Unit, PinCodeApiError>

    @POST("auth/accounts/{accountId}/verification/send/")
    suspend fun sendVerificationCode(
        @Path("accountId") accountId: UUID,
    ): ApiResult<PinCodeApiMessagesApi, PinCodeApiError>
}
