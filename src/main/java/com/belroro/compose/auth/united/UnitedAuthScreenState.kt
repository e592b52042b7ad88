/*
 * Models each screen of the combined sign-in and sign-up flow as an immutable state that carries
 * its own input text and error plus an optional previous state. The previous states form a back
 * chain that the view model walks one step at a time.
 */
package com.belroro.compose.auth.united

import androidx.compose.ui.text.input.VisualTransformation
import com.belroro.repositories.source.network.api.SignInSocialType

sealed interface UnitedAuthScreenState: StateHolder{
    /**
     * Returns the state that a Loading wraps, or this state otherwise, so callers act on the
     * screen underneath loading.
     */
    fun unwrapLoading(): UnitedAuthScreenState{
        return if (this is Loading) this.prevState!! else this
    }
    data class InputEmail(
        val email: String = "",
        val error: String = "",
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    /**
     * phoneTransformation has no default, so every InputPhone must be given one.
     */
    data class InputPhone(
        val phone: String = "",
        val phoneTransformation: VisualTransformation,
        val error: String = "",
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    data class SignBySocial(
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    data class ErrorAccDeleted(
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    data class SignIn (
        val password: String = "",
        val error: String = "",
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    data class SignUp (
        val password: String = "",
        val error: String = "",
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    data class SignUpBySocial(
        val social: SignInSocialType = SignInSocialType.YANDEX,
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    data class NetworkError(
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
    data class Loading(
        override val prevState: UnitedAuthScreenState? = null,
    ): UnitedAuthScreenState
}
