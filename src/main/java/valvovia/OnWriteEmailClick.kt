/*
 * User action for a write-email click, carrying one email address.
 */
package valvovia

public data class OnWriteEmailClick(
    public val email: String,
) : UserAction
