package valvovia

/**
 * The ways a user signs in. The first three are those of the older managers.auth.AuthType, in
 * its order; the email one-time code and Google sign-in came later.
 */
enum class AuthType {
    Email,
    Phone,
    Ya,
    EmailOtp,
    Google,
}
