package com.belroro.compose.auth.united

import com.belroro.compose.auth.united.UnitedAuthScreenState.*

// Copies the state, replacing the error and previous state only where new values are given.
private fun updateState(state: UnitedAuthScreenState, error: String? = null, prevState: UnitedAuthScreenState? = null): UnitedAuthScreenState {
    // The when covers every sealed state, so a new state won't compile until it gets a branch
    // here. A null never clears a value; pass "" to clear an error, e.g. SignIn("pw", "bad")
    // becomes SignIn("pw", "").
    return when (state) {
        is InputEmail -> InputEmail(state.email, error?: state.error, prevState ?: state.prevState)
        is InputPhone -> state.copy(
            phone = state.phone,
            phoneTransformation = state.phoneTransformation,
            error = error ?: state.error,
            prevState = prevState ?: state.prevState,
        )
        is SignIn -> SignIn(state.password, error?: state.error, prevState ?: state.prevState)
        is SignUp -> SignUp(state.password, error?: state.error, prevState ?: state.prevState)
        is ErrorAccDeleted -> ErrorAccDeleted(prevState ?: state.prevState)
        is NetworkError -> NetworkError(prevState ?: state.prevState)
        is Loading -> Loading(prevState ?: state.prevState)
        is SignBySocial -> SignBySocial(prevState ?: state.prevState)
        is SignUpBySocial -> SignUpBySocial(state.social, prevState ?: state.prevState)
    }
}
