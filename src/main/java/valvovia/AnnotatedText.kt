package valvovia

/** The callers' name for Compose's AnnotatedString. */
typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
