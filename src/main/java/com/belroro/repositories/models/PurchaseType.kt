/*
 * Lists the purchase kinds: the first three each have a _PAYTURE counterpart, and UNDEFINED is a
 * separate value.
 */
package com.belroro.repositories.models

enum class PurchaseType {
    TRIAL_SUBSCRIPTION,
    SUBSCRIPTION,
    SINGLE_PURCHASE,
    TRIAL_SUBSCRIPTION_PAYTURE,
    SUBSCRIPTION_PAYTURE,
    SINGLE_PURCHASE_PAYTURE,
    UNDEFINED
}
