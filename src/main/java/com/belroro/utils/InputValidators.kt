/*
 * Defines shared validators for email, phone, password length and non-empty input, each paired
 * with its error string resource.
 */
package com.belroro.utils

import com.belroro.R

import kotlin.text.Regex

val emailValidator = object : Validator {
    override val errorRes: Int = R.string.error_invalid_email_message

    override val passwordFormatRegex: Regex = """^[a-z0-9_.+-]+@[a-z0-9-]+\.[a-z0-9-.]+$""".toRegex()
}

val phoneValidator = object : Validator {
    override val errorRes: Int = R.string.error_invalid_phone_message

    // Needs a plus sign, then 8 to 14 digits with the first not zero, so "+12345678" is the
    // shortest accepted.
    val phoneRegex = """\+[1-9]\d{7,13}""".toRegex()

    override fun invoke(text: String): Boolean = text.lowercase().matches(phoneRegex)
}

val passwordLengthValidator: Validator = PasswordLengthValidator()

val inputFieldEmptyValidator = object : Validator {
    override val errorRes: Int = R.string.error_input_empty_message

    override val passwordFormatRegex: Regex = """.+""".toRegex()
}
