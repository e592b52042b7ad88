/*
 * Builds authentication payloads: each factory sets only the fields its flow uses and leaves the
 * rest null, so resets carry no password.
 */
package com.belroro.repositories.models

data class SignInUp(
    val email: String? = null,
    val pass: String? = null,
    val phone: String? = null,
    val netToken: String? = null
) {

    companion object {

        /**
         * Has all four fields null; data-class equality makes any such instance equal to this one.
         */
        val EMPTY: SignInUp = SignInUp()

        fun signInByEmail(email: String, pass: String): SignInUp {
            return SignInUp(email = email, pass = pass)
        }

        fun resetByEmail(email: String): SignInUp {
            return SignInUp(email = email)
        }

        fun signInByPhone(phone: String, pass: String): SignInUp {
            return SignInUp(phone = phone, pass = pass)
        }

        fun resetByPhone(phone: String): SignInUp {
            return SignInUp(phone = phone)
        }

        /**
         * Returns a value equal to signInByEmail for the same arguments.
         */
        fun signUp(email: String, pass: String): SignInUp {
            return SignInUp(email = email, pass = pass)
        }

        fun signInOrSignUpSocial(token: String): SignInUp {
            return SignInUp(netToken = token)
        }
    }
}
