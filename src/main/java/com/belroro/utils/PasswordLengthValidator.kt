/*
 * Validates passwords by length alone, 6 to 255 characters inclusive.
 */
package com.belroro.utils

import com.belroro.R

class PasswordLengthValidator : Validator {
    override val errorRes: Int = R.string.error_password_invalid_length

    override val passwordFormatRegex: Regex = """.""".toRegex()

    /**
     * So "abcde" fails and "abcdef" passes.
     */
    fun isLengthValid(text: String) = text.length in 6..255

    override fun invoke(text: String): Boolean = isLengthValid(text)
}
