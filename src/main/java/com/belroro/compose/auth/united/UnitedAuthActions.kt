/*
 * Lists the auth screen's user actions: field edits carry the new text or checkbox value, link
 * taps carry a tag, and commands for navigation, submission, other login routes and retry carry
 * nothing.
 */
package com.belroro.compose.auth.united

/**
 * Since the interface is sealed, a when over it can be exhaustive without an else, so adding a
 * case makes every such when handle it.
 */
sealed interface UnitedAuthActions {
    data class ChangeEmail(val email: String) : UnitedAuthActions
    data class ChangePassword(val password: String) : UnitedAuthActions
    data class ChangePhone(val phone: String) : UnitedAuthActions
    data class OnLegalCheckChanged(val value: Boolean) : UnitedAuthActions
    data class OnUriClick(val tag: String) : UnitedAuthActions

    data object Back : UnitedAuthActions
    data object Skip : UnitedAuthActions
    data object SubmitEmail : UnitedAuthActions
    data object SubmitPassword : UnitedAuthActions
    data object SubmitPhone : UnitedAuthActions
    data object ForgotPassword : UnitedAuthActions
    data object LoginByPhoneNumber : UnitedAuthActions
    data object LoginByYandexId : UnitedAuthActions
    data object CreateNewAccount : UnitedAuthActions
    data object SignUp : UnitedAuthActions
    data object SocialSignUp : UnitedAuthActions

    data object Retry : UnitedAuthActions
}
