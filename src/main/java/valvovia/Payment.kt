package valvovia

/**
 * Wraps the previous paywall content and is itself PaywallContent.
 */
public data class Payment(
    val prevState: PaywallContent
) : PaywallContent
