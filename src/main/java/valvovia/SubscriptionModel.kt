package valvovia

/**
 * A subscription shown in the subscriptions list; OnItemClick carries the tapped one.
 */
interface SubscriptionModel
