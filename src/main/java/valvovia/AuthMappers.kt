package valvovia

import com.belroro.core.network.api.models.auth.AvailableSocialTypeApi
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.ChangePassword
import ru.obverix.core.network.api.models.auth.AccountApi
import ru.obverix.core.network.api.models.auth.AccountDataApi
import ru.obverix.core.network.api.models.auth.IsExistsApi
import ru.obverix.core.network.api.models.auth.SimpleProfileApi

/*
 * Mappings between AuthRepository's models and the auth data source's requests, answers and
 * errors. Written from AuthRepository's calls.
 */

/** The {type} path segment of the sign-in, sign-up, code and reset routes. */
fun IdentifierType.mapContactType(): AuthType = when (this) {
    IdentifierType.Phone -> AuthType.Phone
    IdentifierType.Email -> AuthType.Email
}

/** The request body: each field of the identifier goes to its field of SignInUpApi. */
fun Identifier.copyOfData(): SignInUpApi = SignInUpApi(
    email = email,
    pass = password,
    phone = phone,
    netToken = token,
    otp = code,
)

/** The {social_type} path segment of the social routes. */
fun SdkVendor.toAuthProviderKind(): SocialType = when (this) {
    SdkVendor.Yandex -> SocialType.Yandex
    SdkVendor.Google -> SocialType.Google
}

/** An available social network by its wire type; a type the app has no vendor for gives null. */
fun AvailableSocialTypeApi.toAuthProvider(): SdkVendor? = when (type) {
    "ya" -> SdkVendor.Yandex
    "google" -> SdkVendor.Google
    else -> null
}

fun Account.Companion.createAccountTokenInfo(api: AccountApi): Account = Account(
    tokenInfo = TokenInfo(
        accountId = api.tokenInfo.accountId,
        profileId = api.tokenInfo.profileId,
        billingId = api.tokenInfo.billingId,
    ),
    token = api.token,
    isSocialCreated = api.isSocialCreated,
)

fun Profile.Companion.mapToProfile(api: ProfileApi): Profile = Profile(
    id = api.id,
    name = api.name,
    avatarUrl = api.avatarUrl,
    isKid = api.isKid,
)

fun Profile.toSimpleProfileData(): SimpleProfile = SimpleProfile(
    name = name,
    avatarUrl = avatarUrl,
    isKid = isKid,
)

fun SimpleProfile.toProfileRequest(): SimpleProfileApi = SimpleProfileApi(
    name = name,
    avatarUrl = avatarUrl,
    isKid = isKid,
)

fun AccountData.Companion.mapToAccountModel(api: AccountDataApi): AccountData = AccountData(
    email = api.email,
    phone = api.phone,
    fbUrl = api.fbUrl,
    vkUrl = api.vkUrl,
    okUrl = api.okUrl,
    yaUrl = api.yaUrl,
    gpUrl = api.gpUrl,
)

fun IsExistsApi.toSignUpCredential(): SignUpCredential = SignUpCredential(exists = exists)

fun createChangePasswordData(
    currentPassword: String,
    newPassword: String,
    confirmPassword: String?,
): ChangePassword = ChangePassword(
    oldPass = currentPassword,
    newPass = newPassword,
    phoneToken = confirmPassword,
)

fun ChangePassword.toChangePasswordRequest(): ChangePasswordRequest = ChangePasswordRequest(
    oldPass = oldPass,
    newPass = newPass,
    phone = phone,
    phoneToken = phoneToken,
)

/**
 * A failed auth call as a Throwable: an HTTP error gives its decoded error body, a transport
 * failure gives NetworkAuthError, anything else its own exception.
 */
fun ApiError<Throwable>.toAuthError(): Throwable = when (this) {
    is ApiHttpError -> body ?: IllegalStateException("HTTP $code")
    is ApiNetworkError -> NetworkAuthError(error)
    is ApiUnknownError -> error
}

/** As toAuthError, but a transport failure gives its own exception (never NetworkAuthError). */
fun ApiError<Throwable>.toApiError(): Throwable = when (this) {
    is ApiHttpError -> body ?: IllegalStateException("HTTP $code")
    is ApiNetworkError -> error
    is ApiUnknownError -> error
}

/** The phone check's failure; its HTTP error body is the login-check error. */
fun ApiError<Throwable>.toPhoneCheckError(): Throwable = toApiError()

/** The TV binding's failure; its HTTP error body is the bind-TV error. */
fun ApiError<Throwable>.toBindTvError(): Throwable = toApiError()
