/*
 * Pairs a list of string ids with free text; data class equality compares both fields.
 */
package valvovia

data class FeedbackResult(
    val idsList: List<String>,
    val text: String
)
