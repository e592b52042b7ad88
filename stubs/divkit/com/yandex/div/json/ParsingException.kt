// Stand-in for DivKit's com.yandex.div.json.ParsingException and the helpers that build it
// (DivKit is not served by the registry).
package com.yandex.div.json

import org.json.JSONArray
import org.json.JSONObject

/** Why a card's JSON could not be read. */
enum class ParsingExceptionReason {
    MISSING_VALUE,
    INVALID_VALUE,
    TYPE_MISMATCH,
    MISSING_TEMPLATE,
}

class ParsingException @JvmOverloads constructor(
    val reason: ParsingExceptionReason,
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)

private fun describe(json: Any?): String = when (json) {
    is JSONObject -> json.toString().take(100)
    is JSONArray -> json.toString().take(100)
    else -> json.toString()
}

/** The value of [key] is of a kind the reader does not accept, e.g. an unknown "type". */
fun typeMismatch(json: JSONObject, key: String, value: Any?): ParsingException =
    ParsingException(
        ParsingExceptionReason.TYPE_MISMATCH,
        "Value '$value' for key '$key' has an unexpected type in ${describe(json)}",
    )

/** A required [key] is absent. */
fun missingValue(json: JSONObject, key: String): ParsingException =
    ParsingException(ParsingExceptionReason.MISSING_VALUE, "Value for key '$key' is missing in ${describe(json)}")

/** The value of [key] is present but not valid. */
@JvmOverloads
fun invalidValue(json: JSONObject, key: String, value: Any?, cause: Throwable? = null): ParsingException =
    ParsingException(
        ParsingExceptionReason.INVALID_VALUE,
        "Value '$value' for key '$key' is not valid in ${describe(json)}",
        cause,
    )

/** A list under [key] holds an item that is not valid. */
fun invalidListItem(json: JSONObject, key: String, index: Int, value: Any?): ParsingException =
    ParsingException(
        ParsingExceptionReason.INVALID_VALUE,
        "Item $index ('$value') of list '$key' is not valid in ${describe(json)}",
    )

/** No template is declared under the name a card refers to. */
fun templateNotFound(json: JSONObject, templateId: String): ParsingException =
    ParsingException(
        ParsingExceptionReason.MISSING_TEMPLATE,
        "Template '$templateId' is not found for ${describe(json)}",
    )
