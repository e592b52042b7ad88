/*
 * Defines the force-update screen's user actions; opening the store is the only one.
 */
package com.belroro.compose.errors.force_update

sealed interface ForceUpdateActions {

    data object OpenPlayMarket : ForceUpdateActions
}
