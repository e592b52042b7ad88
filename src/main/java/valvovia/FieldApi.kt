/*
 * Id and string value pair, equal only when both match.
 */
package valvovia

internal data class FieldApi(
    val id: Long,
    val value: String
)
