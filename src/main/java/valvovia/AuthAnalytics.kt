package valvovia

import com.belroro.repositories.models.AccountData
import com.belroro.utils.EventTracker
import java.util.Date

/*
 * The sign-in and sign-up events DefaultAccountManager sends, as the older AccountManager.onAuthSuccess
 * sends them through the same EventTracker.
 */

/** E-mail and phone sign-ins (the one-time code too) are plain logins; the others social logins. */
fun AuthType.toAnalyticsMethod(): String = when (this) {
    AuthType.Email,
    AuthType.Phone,
    AuthType.EmailOtp -> "af_login"

    else -> "af_social_login"
}

/** The account's hashed contacts and social ids, with the time of the event. */
fun AccountData.toAnalyticsUser(): Map<String, String?> = mapOf(
    "email" to emailMd5,
    "phone" to phoneMd5,
    "yandexID" to yaUrl,
    "GoogleID" to gpUrl,
    "timestamp" to EventTracker.SDF.format(Date()),
)

fun EventTracker.trackLogin(method: String, user: Map<String, String?>) = trackEvent(method, user)

fun EventTracker.trackRegistration(user: Map<String, String?>) = trackEvent("af_complete_registration", user)
