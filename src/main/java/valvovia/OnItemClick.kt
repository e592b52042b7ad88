/*
 * Subscriptions screen intent carrying the clicked SubscriptionModel.
 */
package valvovia

data class OnItemClick(val model: SubscriptionModel) : SubscriptionsViewIntent
