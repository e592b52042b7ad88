package com.belroro.repositories.auth

import com.belroro.repositories.models.Account
import com.belroro.repositories.models.Profile
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.api.SignInUpType
import java.util.UUID

/**
 * Every operation suspends and returns Outcome<*>. The star projection gives callers no static
 * payload type, so they must check what kind of result came back before reading its value.
 */
interface AuthRepository {
    suspend fun signUpWithCredentials(type: SignInUpType, signUp: SignInUp): Outcome<*>
    suspend fun signInWithCredentials(type: SignInUpType, signIn: SignInUp): Outcome<*>
    suspend fun getSocialSignInUrl(type: SignInSocialType): Outcome<*>
    suspend fun signUpWithSocial(type: SignInSocialType, signUp: SignInUp): Outcome<*>
    suspend fun loginWithSocialAccount(type: SignInSocialType, signIn: SignInUp): Outcome<*>
    suspend fun linkSocialAccount(type: SignInSocialType, signIn: SignInUp): Outcome<*>
    suspend fun checkUsernameAvailable(username: String): Outcome<*>
    suspend fun fetchAccount(): Outcome<*>
    suspend fun confirmEmail(token: String): Outcome<*>
    suspend fun resetPassword(token: String): Outcome<*>
    suspend fun sendPasswordReset(email: String): Outcome<*>
    suspend fun fetchProfile(): Outcome<*>
    suspend fun createProfile(profile: Profile): Outcome<*>
    suspend fun getProfileById(id: UUID): Outcome<*>
    suspend fun updateProfile(profile: Profile): Outcome<*>
    suspend fun updateCredentials(type: SignInUpType, signUp: SignInUp): Outcome<*>
    suspend fun changePassword(currentPassword: String, newPassword: String, passwordConfirm: String): Outcome<*>
    suspend fun deleteAccount(): Outcome<*>
    suspend fun deleteProfile(id: UUID): Outcome<*>
    suspend fun refreshSession(): Outcome<*>
    suspend fun checkSession(): Outcome<*>
    suspend fun clearSession(): Outcome<*>
    suspend fun signOut(): Outcome<*>
    suspend fun saveAccount(account: Account): Outcome<*>
    suspend fun getSavedAccount(): Outcome<*>

    /**
     * This empty companion is a receiver for extension functions declared on
     * AuthRepository.Companion, which can then be called through the interface name.
     */
    companion object
}
