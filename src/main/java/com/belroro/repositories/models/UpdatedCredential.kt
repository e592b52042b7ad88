/*
 * Groups a phone number, a confirmation code and a new password; each defaults to null, and the
 * factory sets all three.
 */
package com.belroro.repositories.models

data class UpdatedCredential(
    val phone: String? = null,
    val code: String? = null,
    val newPass: String? = null
) {
    companion object {
        /**
         * Named arguments keep the three same-typed strings in their matching fields.
         */
        fun changeByCodeAndPhone(phone: String, code: String, newPass: String): UpdatedCredential {
            return UpdatedCredential(
                phone = phone,
                code = code,
                newPass = newPass
            )
        }
    }
}
