/*
 * Declares the Retrofit endpoints for profiles, tokens, accounts, sign-in and sign-up by email,
 * phone or social token, passwords and TV binding. Each call is a suspend function that returns a
 * Retrofit Response, so a non-2xx status comes back as a Response rather than an exception.
 * Callers check the status and read the body themselves. Paths are relative to the base URL set
 * when the Retrofit instance is built.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.Account
import com.belroro.repositories.models.AccountCheck
import com.belroro.repositories.models.AccountCheckResult
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.BindTvCode
import com.belroro.repositories.models.ChangePassword
import com.belroro.repositories.models.IsAvailable
import com.belroro.repositories.models.IsExists
import com.belroro.repositories.models.Profile
import com.belroro.repositories.models.SignInUp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

interface AuthApi {

    @GET("auth/users/kids/availability/")
    suspend fun checkIsKidsProfileAvailable(): Response<IsAvailable>

    @POST("auth/users/")
    suspend fun createProfile(@Body profile: Profile.SimpleProfile): Response<Account>

    @GET("auth/users/")
    suspend fun getProfiles(): Response<MutableList<Profile>>

    /**
     * By default the UUID fills the path in its standard text form.
     */
    @GET("auth/users/switch/{id}/")
    suspend fun switchProfile(@Path("id") profileId: UUID): Response<Account>

    @PUT("auth/users/{uuid}/")
    suspend fun updateProfile(@Path("uuid") uuid: UUID, @Body profile: Profile.SimpleProfile): Response<Profile>

    @DELETE("auth/users/{uuid}/")
    suspend fun deleteProfile(@Path("uuid") uuid: UUID): Response<Unit>


    /**
     * Sends no body or parameters of its own, so only headers and the interceptors' query
     * parameters identify the caller.
     */
    @GET("auth/jwt/renew/")
    suspend fun updateToken(): Response<Account>

    @POST("auth/email/check/")
    suspend fun checkEmailAccount(@Body email: AccountCheck): Response<AccountCheckResult>

    @POST("auth/phone/check/")
    suspend fun checkPhoneAccount(@Body phone: AccountCheck): Response<AccountCheckResult>

    /**
     * The type fills the {type} segment, so this one method serves each SignInUpType value; the
     * segment text is the value's string form.
     */
    @POST("auth/{type}/sign_in/")
    suspend fun signIn(@Path("type") type: SignInUpType, @Body sign: SignInUp): Response<Account>

    @POST("auth/{type}/sign_up/")
    suspend fun signUp(@Path("type") type: SignInUpType, @Body sign: SignInUp): Response<Account>

    @POST("auth/{type}/reset_pass/")
    suspend fun resetPassword(
        @Path("type") type: SignInUpType,
        @Body sign: SignInUp
    ): Response<Unit>

    /**
     * Looks up a sign-up task by its id and decodes an Account from the body.
     */
    @GET("auth/sign_up/check/{task_id}/")
    suspend fun signUpCheck(@Path("task_id") taskId: String): Response<Account>

    /**
     * Note the plural socials segment here, unlike signInSocial, which puts the social type
     * directly after auth.
     */
    @POST("auth/socials/{social_type}/check/")
    suspend fun checkAccount(
        @Path("social_type") socialType: SignInSocialType,
        @Body socialToken: SignInUp
    ): Response<IsExists>

    @POST("auth/{social_type}/sign_in/")
    suspend fun signInSocial(
        @Path("social_type") socialType: SignInSocialType,
        @Body token: SignInUp
    ): Response<Account>


    @GET("auth/account/")
    suspend fun getAccountData(): Response<AccountData>

    @DELETE("auth/account/")
    suspend fun deleteAccount(): Response<Unit>

    /**
     * Response<Any> converts the body without a fixed model.
     */
    @POST("auth/logout/")
    suspend fun logout(): Response<Any>

    /**
     * The account id is a String here, while the profile paths take UUIDs.
     */
    @PATCH("auth/accounts/{accountId}/email/")
    suspend fun saveSocialEmail(
        @Path("accountId") accountId: String,
        @Body email: AccountCheck
    ): Response<Unit>


    /**
     * Shares its path with bindSocial: DELETE unbinds, while PUT binds with a token body.
     */
    @DELETE("auth/bind/{social_type}/")
    suspend fun unBindSocial(@Path("social_type") socialType: SignInSocialType): Response<Unit>

    @PUT("auth/bind/{social_type}/")
    suspend fun bindSocial(@Path("social_type") socialType: SignInSocialType, @Body token: SignInUp): Response<Unit>


    @POST("auth/change_password/")
    suspend fun changePassword(@Body pass: ChangePassword): Response<Unit>

    /**
     * Unlike changePassword, this returns an Account body.
     */
    @POST("auth/phone/change_pass_token/")
    suspend fun changePasswordByCode(@Body pass: ChangePassword): Response<Account>

    @POST("auth/tv_code/")
    suspend fun bindTv(@Body tvCode: BindTvCode): Response<Unit>

    @POST("auth/tv_code/check/")
    suspend fun checkBindTv(@Body tvCode: BindTvCode): Response<Unit>

}
