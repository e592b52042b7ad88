/*
 * One-off events for the auth screen: sign-up button enablement and failed email, phone or
 * password checks.
 */
package com.belroro.compose.auth.united

sealed interface UnitedAuthSideEffects {
	data class SignUpButtonEnabled(val value: Boolean): UnitedAuthSideEffects
	data object EmailValidationFailed: UnitedAuthSideEffects
	data object PhoneValidationFailed: UnitedAuthSideEffects
	data object PasswordValidationFailed: UnitedAuthSideEffects
}
