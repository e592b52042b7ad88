package com.belroro.managers.auth

/** How an auth flow ended: a sign-in, a sign-up, or one that is not reported as either. */
enum class AuthEventType {
    SIGN_IN,
    SIGN_UP,
    UNKNOWN
}
