/*
 * Serializable FAQ entry in which only the answer is required; id, number and question fall back
 * to defaults when absent.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class FaqQuestion(
    val id: Int = 0,
    val number: Int = 0,
    val question: String = "",
    val answer: String,
) {
    override fun toString(): String =
        "FaqQuestionApi(id=$id, number=$number, question=$question, answer=$answer)"

    public companion object
}
