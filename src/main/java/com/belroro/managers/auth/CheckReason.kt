/*
 * Closed set of three singleton values, so a `when` over them needs no else branch.
 */
package com.belroro.managers.auth

sealed interface CheckReason {
    data object NotSpecified: CheckReason
    data object SwitchToAdultProfile: CheckReason
    data object CreateKidProfile: CheckReason
}
