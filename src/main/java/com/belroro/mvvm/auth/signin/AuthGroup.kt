/*
 * Two-value enum separating social sign-in from email-or-phone sign-in.
 */
package com.belroro.mvvm.auth.signin

enum class AuthGroup {
    SOCIAL,
    EMAIL_OR_PHONE
}
