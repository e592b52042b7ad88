/*
 * Declares the Retrofit endpoints for accounts, sign-in and sign-up, one-time codes, profiles,
 * social bindings and TV binding. Each suspend method makes one HTTP call and returns an ApiResult
 * whose second type is the error body that call decodes. Several paths use a template where an
 * enum argument fills the first segment, so one method serves more than one login channel.
 * Sign-in, sign-up, OTP verification, code-based password change, token renewal, profile creation
 * and profile switch yield an AccountApi, while most other calls return Unit or a small status
 * object.
 */
package ru.obverix.core.network.impl.internal.datasource.auth

import valvovia.ApiResult
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.obverix.core.network.api.exceptions.AuthApiError
import ru.obverix.core.network.api.exceptions.AuthBindTvApiError
import ru.obverix.core.network.api.exceptions.AuthLoginCheckApiError
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.auth.AccountApi
import ru.obverix.core.network.api.models.auth.AccountCheckApi
import ru.obverix.core.network.api.models.auth.AccountDataApi
import ru.obverix.core.network.api.models.auth.BindTvCodeApi
import ru.obverix.core.network.api.models.auth.ChangePasswordApi
import ru.obverix.core.network.api.models.auth.IsExistsApi
import ru.obverix.core.network.api.models.auth.ProfileApi
import ru.obverix.core.network.api.models.auth.SignInSocialTypeApi
import ru.obverix.core.network.api.models.auth.SignInUpApi
import ru.obverix.core.network.api.models.auth.SignInUpTypeApi
import ru.obverix.core.network.api.models.auth.SimpleProfileApi
import ru.obverix.core.network.api.models.common.IsAvailableApi

internal interface AuthApi {

    // Users
    @POST("auth/change_password/")
    suspend fun changePassword(@Body pass: ChangePasswordApi): ApiResult<Unit, AuthApiError>

    /**
     * Takes the same body type as changePassword, but posts to the phone path and returns a
     * possibly null account instead of Unit.
     */
    @POST("auth/phone/change_pass_token/")
    suspend fun changePasswordByCode(
        @Body pass: ChangePasswordApi
    ): ApiResult<AccountApi?, AuthApiError>

    @POST("auth/{type}/sign_in/")
    suspend fun signIn(
        @Path("type") type: SignInUpTypeApi,
        @Body sign: SignInUpApi
    ): ApiResult<AccountApi?, AuthApiError>

    /**
     * Shares the sign_in path template with signIn, but a SignInSocialTypeApi value fills the
     * segment instead of a SignInUpTypeApi.
     */
    @POST("auth/{social_type}/sign_in/")
    suspend fun signInSocial(
        @Path("social_type") socialType: SignInSocialTypeApi,
        @Body token: SignInUpApi
    ): ApiResult<AccountApi?, AuthApiError>

    @POST("auth/logout/")
    suspend fun logout(): ApiResult<Unit, DefaultApiError>

    @POST("auth/{type}/sign_up/")
    suspend fun signUp(
        @Path("type") type: SignInUpTypeApi,
        @Body sign: SignInUpApi
    ): ApiResult<AccountApi?, AuthApiError>

    @DELETE("auth/account/")
    suspend fun deleteAccount(): ApiResult<Unit, DefaultApiError>

    @POST("auth/{type}/reset_pass/")
    suspend fun resetPassword(
        @Path("type") type: SignInUpTypeApi,
        @Body sign: SignInUpApi,
    ): ApiResult<Unit, AuthApiError>

    /**
     * sendOtp returns only Unit, and an account comes back only from verifyOtp, which posts the
     * same body type to the matching verify path.
     */
    @POST("auth/{type}/otp/send/")
    suspend fun sendOtp(
        @Path("type") type: SignInUpTypeApi,
        @Body sign: SignInUpApi
    ): ApiResult<Unit, AuthApiError>

    @POST("auth/{type}/otp/verify/")
    suspend fun verifyOtp(
        @Path("type") type: SignInUpTypeApi,
        @Body sign: SignInUpApi
    ): ApiResult<AccountApi?, AuthApiError>

    /**
     * The email and phone checks post the same AccountCheckApi body to different paths and decode
     * AuthLoginCheckApiError on failure.
     */
    @POST("auth/email/check/")
    suspend fun checkEmailAccount(
        @Body email: AccountCheckApi
    ): ApiResult<IsExistsApi?, AuthLoginCheckApiError>

    @POST("auth/phone/check/")
    suspend fun checkPhoneAccount(
        @Body phone: AccountCheckApi
    ): ApiResult<IsExistsApi?, AuthLoginCheckApiError>

    /**
     * A GET with no parameters, so the request gets no explicit input from this method, and its
     * success value is a non-null AccountApi.
     */
    @GET("auth/jwt/renew/")
    suspend fun updateToken(): ApiResult<AccountApi, DefaultApiError>

    @GET("auth/account/")
    suspend fun getAccountData(): ApiResult<AccountDataApi, DefaultApiError>

    /**
     * Unlike the profile calls, this one takes the account id as a String, not a UUID.
     */
    @PATCH("auth/accounts/{accountId}/email/")
    suspend fun saveSocialEmail(
        @Path("accountId") accountId: String,
        @Body email: AccountCheckApi
    ): ApiResult<Unit, DefaultApiError>

    // Profiles
    @GET("auth/users/")
    suspend fun getProfiles(): ApiResult<List<ProfileApi>?, AuthApiError>

    /**
     * Creating a profile yields an AccountApi, whereas updateProfile yields a ProfileApi.
     */
    @POST("auth/users/")
    suspend fun createProfile(
        @Body profile: SimpleProfileApi
    ): ApiResult<AccountApi, DefaultApiError>

    /**
     * The UUID goes into the path as its string form.
     */
    @PUT("auth/users/{uuid}/")
    suspend fun updateProfile(
        @Path("uuid") uuid: UUID,
        @Body profile: SimpleProfileApi
    ): ApiResult<ProfileApi, DefaultApiError>

    @DELETE("auth/users/{uuid}/")
    suspend fun deleteProfile(@Path("uuid") uuid: UUID): ApiResult<Unit, AuthApiError>

    /**
     * A GET that returns an AccountApi, with the path segment filled from profileId.
     */
    @GET("auth/users/switch/{id}/")
    suspend fun switchProfile(
        @Path("id") profileId: UUID
    ): ApiResult<AccountApi, DefaultApiError>

    @GET("auth/users/kids/availability/")
    suspend fun checkIsKidsProfileAvailable(): ApiResult<IsAvailableApi?, DefaultApiError>

    /**
     * bindSocial and unBindSocial use the same path: binding sends a body with PUT, and unbinding
     * sends none with DELETE.
     */
    @PUT("auth/bind/{social_type}/")
    suspend fun bindSocial(
        @Path("social_type") socialType: SignInSocialTypeApi,
        @Body token: SignInUpApi
    ): ApiResult<Unit, DefaultApiError>

    @DELETE("auth/bind/{social_type}/")
    suspend fun unBindSocial(
        @Path("social_type") socialType: SignInSocialTypeApi
    ): ApiResult<Unit, DefaultApiError>

    /**
     * Takes the same body type as signInSocial, but posts to a different path and returns an
     * IsExistsApi result.
     */
    @POST("auth/socials/{social_type}/check/")
    suspend fun checkAccount(
        @Path("social_type") socialType: SignInSocialTypeApi,
        @Body socialToken: SignInUpApi
    ): ApiResult<IsExistsApi?, DefaultApiError>

    /**
     * Both TV calls post the same BindTvCodeApi body and share AuthBindTvApiError, and only the
     * check path differs.
     */
    @POST("auth/tv_code/")
    suspend fun bindTv(@Body tvCode: BindTvCodeApi): ApiResult<Unit, AuthBindTvApiError>

    @POST("auth/tv_code/check/")
    suspend fun checkBindTv(@Body tvCode: BindTvCodeApi): ApiResult<Unit, AuthBindTvApiError>
}
