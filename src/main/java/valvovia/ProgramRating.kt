/*
 * Value type holding two strings, a rating system and a rating, compared by value.
 */
package valvovia

data class ProgramRating(
  val system: String,
  val rating: String,
) {
  companion object
}
