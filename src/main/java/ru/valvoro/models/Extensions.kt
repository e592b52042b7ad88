@file:JvmName("ExtensionKt")

package ru.valvoro.models

/**
 * Parses a duration written as "ss", "mm:ss" or "hh:mm:ss" into seconds.
 *
 * @return Null for a blank string, 0.0 if the string cannot be parsed.
 */
internal fun parseDuration(inString: String) : Double? {
    if (inString.isBlank())
        return null
    var returnValue = 0.0
    val multipliers = arrayOf(1.0, 60.0, 3600.0)


    // Seconds come last, so the parts are read from the end.
    val sliced = inString.split(":").toTypedArray().reversedArray()
    // Four or more parts have no multiplier, so they give 0.0.
    if (sliced.count() > 3)
        return 0.0
    sliced.forEachIndexed { index, value ->
        try {
            // Example: "01:02:03" reversed is 03, 02, 01, so 3·1 + 2·60 + 1·3600 = 3723.0.
            returnValue += value.toDouble() * multipliers[index]
        } catch(e: Exception) {
            return 0.0
        }
    }
    return returnValue
}

/**
 * Checks if string means affirmative boolean value
 *
 * @return True if exactly "1", "true" or "yes", otherwise false.
 */
internal fun String.isAffirmative(): Boolean =
    this == "1" ||
    this == "true" ||
    this == "yes"
