/*
 * Paywall content for a congratulations screen: two description lines, an image flag, button text
 * and a link.
 */
package valvovia

data class PaywallCongrats(
    val lineFirstDescription: String,
    val lineSecondDescription: String,
    val showDefaultCongratsImage: Boolean,
    val buttonText: String,
    val watchHboLink: String
) : PaywallContent
