/*
 * Holds the fields for a password change or a code-based reset, and its factories fill only the
 * fields each case uses.
 */
package com.belroro.repositories.models

/**
 * Данные для смены или сброса пароля
 */
data class ChangePassword(
    val oldPass: String? = null,
    val newPass: String? = null,
    val phone: String? = null,
    val phoneToken: String? = null
) {

    companion object {
        /**
         * Сменить пароль
         */
        fun changePass(oldPass: String, newPass: String): ChangePassword {
            // Positional arguments fill oldPass and newPass, so phone and phoneToken stay null.
            return ChangePassword(oldPass, newPass)
        }

        /**
         * Сбросить пароль по коду
         */
        fun changePassByCode(phone: String, code: String, newPass: String): ChangePassword {
            // The code goes into phoneToken and oldPass stays null.
            return ChangePassword(newPass = newPass, phone = phone, phoneToken = code)
        }
    }
}
