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
