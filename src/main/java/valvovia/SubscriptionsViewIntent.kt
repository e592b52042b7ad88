package valvovia

/** An intent of the subscriptions screen. */
interface SubscriptionsViewIntent
