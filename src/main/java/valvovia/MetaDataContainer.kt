/*
 * Pairs a marker type and raw text with annotated text and a delimiter.
 */
package valvovia

data class MetaDataContainer(
    val type: MarkerInterface2,
    val raw: String,
    val string: AnnotatedText,
    val delimiter: AnnotatedText
)
