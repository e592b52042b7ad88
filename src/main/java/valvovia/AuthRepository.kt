/*
 * Wraps an authentication data source and turns each remote call's ApiSuccess or ApiError into a
 * Kotlin Result. Success payloads are mapped to domain models such as Account, Profile and
 * SignUpCredential. Errors are mapped through toAuthError, toApiError, toPhoneCheckError or
 * toBindTvError, depending on the method. A few methods also touch local state: getProfiles caches
 * profiles as JSON in dataStore and falls back to that cache on network errors, and updateToken
 * persists the refreshed account. sendOtp and resetPassword record timestamps in preferences.
 * Stored JSON is read back by loadStoredAccount and loadStoredProfiles, which turn any exception
 * into an empty result.
 */
package valvovia

import com.belroro.core.network.impl.internal.datasource.auth.AuthDataSource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.Date
import java.util.UUID
import com.belroro.repositories.models.BindTvCode
import com.belroro.repositories.models.AccountData
import ru.obverix.core.network.api.models.auth.AccountCheckApi
import kotlin.Result as ApiResult

/**
 * Holds no mutable state of its own; anything persisted lives in dataStore or preferences.
 */
internal class AuthRepository(
    private val network: DataSourceHolder,
    private val dataStore: DataStoreClient,
    private val preferences: FlagStoreDelegate,
) {
    private val json by lazy {
        Json { ignoreUnknownKeys = true }
    }

    /**
     * Re-reads and casts network.dataSource on every access, so a replaced holder value is picked
     * up; if the held object is not an AuthDataSource, the cast throws ClassCastException at the
     * call site.
     */
    private val dataSource: AuthDataSource get() = network.dataSource as AuthDataSource

    /**
     * Maps the identifier type to the data source's contact type and passes the credential
     * payload; a success carries token info that becomes an Account, and failures are mapped with
     * toAuthError.
     */
    suspend fun signIn(identifierType: IdentifierType, credentials: Identifier): ApiResult<Account> {
        return when (val result = dataSource.signIn(
            type = identifierType.mapContactType(),
            sign = credentials.copyOfData(),
        )) {
            is ApiSuccess -> ApiResult.success(Account.createAccountTokenInfo(result.value))
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
    }

    suspend fun signUp(contactType: IdentifierType, credentials: Identifier): ApiResult<Account> {
        return when (val result = dataSource.signUp(
            type = contactType.mapContactType(),
            sign = credentials.copyOfData()
        )) {
            is ApiSuccess -> ApiResult.success(Account.createAccountTokenInfo(result.value))
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
    }

    /**
     * Errors here go through toApiError rather than toAuthError, so callers receive a different
     * error mapping than from signIn or signUp.
     */
    suspend fun createProfile(profile: Profile): ApiResult<Account> {
        return when (val result = dataSource.createProfile(profile.toSimpleProfileData().toProfileRequest())) {
            is ApiSuccess -> ApiResult.success(Account.createAccountTokenInfo(result.value))
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * A network failure with a non-empty cache still returns success. For example, with 3 cached
     * profiles the caller gets those 3, while an empty cache returns the failure. Any other error
     * kind ignores the cache entirely.
     */
    suspend fun getProfiles(): ApiResult<List<Profile>> {
        return when (val result = dataSource.getProfiles()) {
            is ApiSuccess -> {
                val profiles = result.value.map { Profile.mapToProfile(it) }
                // The list is cached before being returned, so a later offline call can serve it;
                // it is encoded with the same ListSerializer that loadStoredProfiles decodes with.
                dataStore.saveAllProfile(Json.encodeToString(ListSerializer(Profile.serializer()), profiles))
                ApiResult.success(profiles)
            }

            is ApiError -> {
                val error = result.toAuthError()
                // On a network error, fall back to the cached profiles.
                if (error is NetworkAuthError) {
                    val storedProfiles = loadStoredProfiles()
                    // Empty here also covers an unreadable or corrupt cache, because
                    // loadStoredProfiles returns emptyList on any exception.
                    if (storedProfiles.isEmpty()) {
                        ApiResult.failure(error)
                    } else {
                        ApiResult.success(storedProfiles)
                    }
                } else {
                    ApiResult.failure(error)
                }
            }
        }
    }

    suspend fun verifyOtp(contactType: IdentifierType, credentials: Identifier): ApiResult<Account> {
        return when (val result = dataSource.verifyOtp(
            type = contactType.mapContactType(),
            sign = credentials.copyOfData(),
        )) {
            is ApiSuccess -> ApiResult.success(Account.createAccountTokenInfo(result.value))
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
    }

    suspend fun switchProfile(profileId: UUID): ApiResult<Account> {
        return when (val result = dataSource.switchProfile(profileId)) {
            is ApiSuccess -> ApiResult.success(Account.createAccountTokenInfo(result.value))
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Initializes the store first, then clears the PIN display and biometric flags; none of these
     * steps touch the network.
     */
    suspend fun initData() {
        this.dataStore.initialize()
        this.preferences.clearPinDisplayState()
        this.preferences.clearBiometricAuthState()
    }

    suspend fun signInSocial(socialVendor: SdkVendor, credentials: Identifier): ApiResult<Account> {
        return when (val result = dataSource.signInSocial(
            socialType = socialVendor.toAuthProviderKind(),
            token = credentials.copyOfData(),
        )) {
            is ApiSuccess -> ApiResult.success(Account.createAccountTokenInfo(result.value))
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
    }

    /**
     * The timestamp is written on every ApiSuccess but never on ApiError. The returned Boolean is
     * true only for status 200, so a 204 would give success(false).
     */
    suspend fun sendOtp(credentialsType: IdentifierType, credentials: Identifier): ApiResult<Boolean> {
        return when (val result = dataSource.sendOtp(
            type = credentialsType.mapContactType(),
            sign = credentials.copyOfData(),
        )) {
            is ApiSuccess -> {
                val responseCode = result.code
                preferences.saveLatestRequestSmsTimeMs(Date().time)
                ApiResult.success(responseCode == 200)
            }
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
    }

    /**
     * Checks whether a social token maps to an account and converts the reply to a
     * SignUpCredential; errors use toApiError.
     */
    suspend fun checkAccount(socialVendor: SdkVendor, credentials: Identifier): ApiResult<SignUpCredential> {
        return when (val result = dataSource.checkAccount(
            socialType = socialVendor.toAuthProviderKind(),
            socialToken = credentials.copyOfData(),
        )) {
            is ApiSuccess -> {
                ApiResult.success(result.value.toSignUpCredential())
            }

            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Only the remote call is made; the stored account and cached profiles in dataStore are left
     * unchanged.
     */
    suspend fun logout(): ApiResult<Boolean> {
        return when (val result = dataSource.logout()) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    suspend fun deleteProfile(profileId: UUID): ApiResult<Boolean> {
        return when (val result = dataSource.deleteProfile(uuid = profileId)) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
    }

    suspend fun deleteAccount(): ApiResult<Boolean> {
        return when (val result = dataSource.deleteAccount()) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Wraps the raw phone string in AccountCheckApi; failures have their own mapping through
     * toPhoneCheckError.
     */
    suspend fun checkPhoneAccount(phone: String): ApiResult<SignUpCredential> {
        return when (val result = dataSource.checkPhoneAccount(phone = AccountCheckApi(phone = phone))) {
            is ApiSuccess -> ApiResult.success(result.value.toSignUpCredential())
            is ApiError -> ApiResult.failure(result.toPhoneCheckError())
        }
    }

    /**
     * Returns the profile as mapped from the server reply rather than the argument passed in; the
     * profile id selects which one is updated.
     */
    suspend fun updateProfile(profile: Profile): ApiResult<Profile> {
        return when (val result = dataSource.updateProfile(
            uuid = profile.id,
            profile = profile.toSimpleProfileData().toProfileRequest()
        )) {
            is ApiSuccess -> {
                val updatedProfileData = Profile.mapToProfile(result.value)
                ApiResult.success(updatedProfileData)
            }

            is ApiError -> {
                ApiResult.failure(result.toApiError())
            }
        }
    }

    /**
     * The send timestamp is saved after the call whatever its outcome, including failures. It uses
     * a different preference than the one sendOtp writes.
     */
    suspend fun resetPassword(contactType: IdentifierType, data: Identifier): ApiResult<Boolean> {
        val result = when (val result = dataSource.resetPassword(
            type = contactType.mapContactType(),
            sign = data.copyOfData(),
        )) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
        preferences.saveLatestSendSmsTimeMs(Date().time)
        return result
    }

    /**
     * confirmPassword may be null and is passed through unchanged to createChangePasswordData; a
     * success yields fresh Account token info.
     */
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String?,
    ): ApiResult<Account> {
        return when (val result = dataSource.changePasswordByCode(
            pass = createChangePasswordData(
                currentPassword,
                newPassword,
                confirmPassword,
            ).toChangePasswordRequest()
        )) {
            is ApiSuccess -> ApiResult.success(Account.createAccountTokenInfo(result.value))
            is ApiError -> ApiResult.failure(result.toAuthError())
        }
    }

    suspend fun unBindSocial(socialVendor: SdkVendor): ApiResult<Boolean> {
        return when (val result = dataSource.unBindSocial(socialType = socialVendor.toAuthProviderKind())) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Persists the new Account before returning its token, so a following loadStoredAccount reads
     * the refreshed value.
     */
    suspend fun updateToken(): ApiResult<String> {
        return when (val result = dataSource.updateToken()) {
            is ApiSuccess -> {
                val info = Account.createAccountTokenInfo(result.value)
                storeUserAccountInfo(info)
                ApiResult.success(info.token)
            }
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    suspend fun getSocialAvailability(): ApiResult<List<SdkVendor>> {
        return when (val result = dataSource.getSocialAvailability()) {
            is ApiSuccess -> {
                // Entries that toAuthProvider maps to null are dropped, so three reported socials
                // with one unrecognised give a list of two vendors.
                val availableSocials = result.value.socials
                    .mapNotNull { it.toAuthProvider() }
                ApiResult.success(availableSocials)
            }
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Exposes only the available flag of the reply, wrapped in ProfileAvailable.
     */
    suspend fun checkIsKidsProfileAvailable(): ApiResult<ProfileAvailable> {
        return when (val result = dataSource.checkIsKidsProfileAvailable()) {
            is ApiSuccess -> ApiResult.success(ProfileAvailable(result.value.available))
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Both TV methods wrap their string in BindTvCode and share the toBindTvError mapping; success
     * carries no payload beyond true.
     */
    suspend fun checkBindTv(code: String): ApiResult<Boolean> {
        return when (val result = dataSource.checkBindTv(BindTvCode(code))) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toBindTvError())
        }
    }

    suspend fun bindTv(uid: String): ApiResult<Boolean> {
        return when (val result = dataSource.bindTv(BindTvCode(uid))) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toBindTvError())
        }
    }

    /**
     * Links a social provider token to the current account; the reply payload is ignored on
     * success.
     */
    suspend fun bindSocial(socialVendor: SdkVendor, credentials: Identifier): ApiResult<Boolean> {
        return when (val result = dataSource.bindSocial(
            socialType = socialVendor.toAuthProviderKind(),
            token = credentials.copyOfData()
        )) {
            is ApiSuccess -> ApiResult.success(true)
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Maps the raw reply with AccountData.mapToAccountModel; errors use toApiError.
     */
    suspend fun getAccountData(): ApiResult<AccountData> {
        return when (val result = dataSource.getAccountData()) {
            is ApiSuccess -> ApiResult.success(AccountData.mapToAccountModel(result.value))
            is ApiError -> ApiResult.failure(result.toApiError())
        }
    }

    /**
     * Returns null when reading or decoding fails for any reason, so callers cannot tell a missing
     * account from a corrupt one.
     */
    suspend fun loadStoredAccount(): Account? {
        return try {
            val data = dataStore.readUserAccountInfo()
            Json.decodeFromString<Account>(data)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Uses the same serializer as the cache write in getProfiles; any read or decode exception
     * yields an empty list.
     */
    suspend fun loadStoredProfiles(): List<Profile> {
        return try {
            val data = dataStore.readAllProfiles()
            Json.decodeFromString(ListSerializer(Profile.serializer()), data)
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Uses the default Json instance, matching the decoder in loadStoredAccount.
     */
    suspend fun storeUserAccountInfo(info: Account) {
        dataStore.saveUserAccountInfo(Json.encodeToString<Account>(info))
    }
}
