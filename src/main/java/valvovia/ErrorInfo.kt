package valvovia

/**
 * An error the sign-in API client reports; message is its text, if it has one.
 */
interface ErrorInfo {
    val message: String?
}
