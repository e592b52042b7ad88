/*
 * Declares the Retrofit endpoints for profiles, accounts, tokens, sign-in and sign-up, one-time
 * codes, passwords, social binding and TV code binding. Each suspend method returns an ApiResult
 * whose error type depends on the endpoint: DefaultApiError, AuthApiError, AuthLoginCheckApiError
 * or AuthBindTvApiError. The {type} and {social_type} segments are filled from AuthType and
 * SocialType through Retrofit's string conversion, so their string form decides the request path.
 */
package com.belroro.core.network.impl.internal.datasource.auth

import com.belroro.core.network.api.exceptions.AuthApiError
import com.belroro.core.network.api.exceptions.AuthBindTvApiError
import com.belroro.core.network.api.exceptions.AuthLoginCheckApiError
import com.belroro.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.auth.IsExistsApi
import ru.obverix.core.network.api.models.auth.AccountApi
import ru.obverix.core.network.api.models.auth.AccountDataApi
import valvovia.ApiResult
import valvovia.AuthType
import com.belroro.core.network.api.models.auth.AvailableSocialsApi
import com.belroro.repositories.models.BindTvCode
import valvovia.ChangePasswordRequest
import ru.obverix.core.network.api.models.auth.AccountCheckApi
import java.util.UUID
import ru.obverix.core.network.api.models.common.IsAvailableApi
import valvovia.ProfileApi
import ru.obverix.core.network.api.models.auth.SimpleProfileApi
import valvovia.SignInUpApi
import valvovia.SocialType
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface AuthDataSource {

    /**
     * Posts a new profile and returns a whole AccountApi, while updateProfile returns only a
     * ProfileApi.
     */
    @POST("auth/users/")
    suspend fun createProfile(@Body profile: SimpleProfileApi): ApiResult<AccountApi, DefaultApiError>

    /**
     * The UUID is written into the path through Retrofit's string conversion.
     */
    @PUT("auth/users/{uuid}/")
    suspend fun updateProfile(
        @Path("uuid") uuid: UUID,
        @Body profile: SimpleProfileApi
    ): ApiResult<ProfileApi, DefaultApiError>

    /**
     * Failures here are typed as AuthApiError, unlike create and update, which use
     * DefaultApiError.
     */
    @DELETE("auth/users/{uuid}/")
    suspend fun deleteProfile(@Path("uuid") uuid: UUID): ApiResult<Unit, AuthApiError>

    /**
     * The UUID is converted to a string for {id}, as in updateProfile, and the reply is an
     * AccountApi.
     */
    @GET("auth/users/switch/{id}/")
    suspend fun switchProfile(@Path("id") profileId: UUID): ApiResult<AccountApi, DefaultApiError>

    @GET("auth/users/kids/availability/")
    suspend fun checkIsKidsProfileAvailable(): ApiResult<IsAvailableApi, DefaultApiError>

    /**
     * Uses the same path as createProfile, so the HTTP method alone chooses between listing and
     * creating.
     */
    @GET("auth/users/")
    suspend fun getProfiles(): ApiResult<List<ProfileApi>, AuthApiError>

    /**
     * Takes no arguments, so nothing here says which token to renew.
     */
    @GET("auth/jwt/renew/")
    suspend fun updateToken(): ApiResult<AccountApi, DefaultApiError>

    @GET("auth/socials/availability/")
    suspend fun getSocialAvailability(): ApiResult<AvailableSocialsApi, DefaultApiError>

    /**
     * The AuthType value becomes the {type} segment, so a value whose string form is phone yields
     * auth/phone/sign_in/.
     */
    @POST("auth/{type}/sign_in/")
    suspend fun signIn(
        @Path("type") type: AuthType,
        @Body sign: SignInUpApi
    ): ApiResult<AccountApi, AuthApiError>

    @POST("auth/{type}/sign_up/")
    suspend fun signUp(@Path("type") type: AuthType, @Body sign: SignInUpApi) :
            ApiResult<AccountApi, AuthApiError>

    /**
     * Returns Unit, so the account only arrives from verifyOtp. That call takes the same
     * SignInUpApi body, which makes a sign-in by code a send followed by a verify.
     */
    @POST("auth/{type}/otp/send/")
    suspend fun sendOtp(@Path("type") type: AuthType, @Body sign: SignInUpApi) :
            ApiResult<Unit, AuthApiError>

    @POST("auth/{type}/otp/verify/")
    suspend fun verifyOtp(@Path("type") type: AuthType, @Body sign: SignInUpApi):
            ApiResult<AccountApi, AuthApiError>

    @POST("auth/{type}/reset_pass/")
    suspend fun resetPassword(
        @Path("type") type: AuthType,
        @Body sign: SignInUpApi
    ): ApiResult<Unit, AuthApiError>

    /**
     * Returns nothing, while changePasswordByCode sends the same ChangePasswordRequest to the
     * phone path and gets an AccountApi back.
     */
    @POST("auth/change_password/")
    suspend fun changePassword(@Body pass: ChangePasswordRequest): ApiResult<Unit, AuthApiError>

    @POST("auth/phone/change_pass_token/")
    suspend fun changePasswordByCode(@Body pass: ChangePasswordRequest)
            : ApiResult<AccountApi, AuthApiError>

    @POST("auth/socials/{social_type}/sign-in/")
    suspend fun signInSocial(
        @Path("social_type") socialType: SocialType,
        @Body token: SignInUpApi
    ): ApiResult<AccountApi, AuthApiError>

    /**
     * Answers with IsExistsApi and fails with DefaultApiError, whereas the phone and email checks
     * below fail with AuthLoginCheckApiError.
     */
    @POST("auth/socials/{social_type}/check/")
    suspend fun checkAccount(
        @Path("social_type") socialType: SocialType,
        @Body socialToken: SignInUpApi
    ): ApiResult<IsExistsApi, DefaultApiError>

    @POST("auth/phone/check/")
    suspend fun checkPhoneAccount(
        @Body phone: AccountCheckApi
        ): ApiResult<IsExistsApi, AuthLoginCheckApiError>

    @POST("auth/email/check/")
    suspend fun checkEmailAccount(
        @Body email: AccountCheckApi
    ): ApiResult<IsExistsApi, AuthLoginCheckApiError>

    /**
     * Neither logout nor deleteAccount sends a body, and both expect only Unit on success.
     */
    @POST("auth/logout/")
    suspend fun logout(): ApiResult<Unit, DefaultApiError>

    @DELETE("auth/account/")
    suspend fun deleteAccount(): ApiResult<Unit, DefaultApiError>

    @GET("auth/account/")
    suspend fun getAccountData(): ApiResult<AccountDataApi, DefaultApiError>

    /**
     * Binding uses PUT with a token body, while unBindSocial uses DELETE on the same path with no
     * body.
     */
    @PUT("auth/bind/{social_type}/")
    suspend fun bindSocial(
        @Path("social_type") socialType: SocialType,
        @Body token: SignInUpApi
    ): ApiResult<Unit, DefaultApiError>

    @DELETE("auth/bind/{social_type}/")
    suspend fun unBindSocial(
        @Path("social_type") socialType: SocialType
    ): ApiResult<Unit, DefaultApiError>

    /**
     * accountId is a plain String, not a UUID as on the profile paths. The email travels by PATCH
     * in an AccountCheckApi body.
     */
    @PATCH("auth/accounts/{accountId}/email/")
    suspend fun saveSocialEmail(
        @Path("accountId") accountId: String,
        @Body email: AccountCheckApi
    ): ApiResult<Unit, DefaultApiError>

    /**
     * Both TV code calls send the same BindTvCode body and fail with AuthBindTvApiError;
     * checkBindTv posts it to the check sub-path.
     */
    @POST("auth/tv_code/")
    suspend fun bindTv(@Body tvCode: BindTvCode): ApiResult<Unit, AuthBindTvApiError>

    @POST("auth/tv_code/check/")
    suspend fun checkBindTv(
        @Body tvCode: BindTvCode
    ): ApiResult<Unit, AuthBindTvApiError>
}
