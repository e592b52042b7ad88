package com.belroro.compose.auth.united

data class Country(
    val name: String,
    val countryCode: String,
    val primaryFormat: String,
    val phoneRegex: String,
) {
    /**
     * Only digits and '#' from primaryFormat are kept. Each '#' takes one input character, and any
     * '#' left over stays literal. For example, "+7 ###" with "12" gives "712#".
     */
    fun format(input: String): String {
        val formatPattern = buildString {
            for (c in primaryFormat) {
                if (c.isDigit() || c == '#') {
                    append(c)
                }
            }
        }
        val inputIt = input.iterator()
        return buildString {
            for (c in formatPattern) {
                if (c == '#' && inputIt.hasNext()) {
                    append(inputIt.next())
                } else {
                    append(c)
                }
            }
        }
    }

    /**
     * Only '#' slots are counted, and they are compared with the whole input length, so the input
     * should hold digits alone.
     */
    fun matchesDigitCount(input: String): Boolean {
        val digitCount = primaryFormat.count { it == '#' }
        return digitCount == input.length
    }

    companion object {
        val empty = Country(
            name = "Empty",
            countryCode = "",
            primaryFormat = "+### ### ### ## ##",
            phoneRegex = "*"
        )
    }
}

/**
 * Countries whose numbers the phone field recognises. The masks count the country code digits too,
 * so the typed digits include it; a regex is matched against the digits typed so far.
 */
val countries: List<Country> = listOf(
    Country(name = "Russia", countryCode = "7", primaryFormat = "+# (###) ###-##-##", phoneRegex = "^7[0-689]"),
    Country(name = "Kazakhstan", countryCode = "7", primaryFormat = "+# (###) ###-##-##", phoneRegex = "^77"),
    Country(name = "Belarus", countryCode = "375", primaryFormat = "+### (##) ###-##-##", phoneRegex = "^375"),
    Country(name = "Armenia", countryCode = "374", primaryFormat = "+### (##) ###-###", phoneRegex = "^374"),
    Country(name = "Kyrgyzstan", countryCode = "996", primaryFormat = "+### (###) ###-###", phoneRegex = "^996"),
    Country(name = "Uzbekistan", countryCode = "998", primaryFormat = "+### (##) ###-##-##", phoneRegex = "^998"),
)

/** Keeps only the digits, dropping the mask's "+", spaces, brackets and dashes. */
fun String.extractDigits(): String = filter { it.isDigit() }
