/*
 * Holds feature switches; Booleans default off except isFtuEnabled, and both payload toggles start
 * from ToggleWithPayload.DEFAULT.
 */
package com.belroro.entity

data class UnleashFeaturesEntity(
    val isPayOnWebEnabled: Boolean = false,
    val isSubscribePayOnWeb: Boolean = false,
    val isPaytureEnabled: Boolean = false,
    val isUpdateAvailable: ToggleWithPayload = ToggleWithPayload.DEFAULT,
    val isCalendarEnabled: Boolean = false,
    val isFtuEnabled: Boolean = true,
    val isPromoCollectionEnabled: ToggleWithPayload = ToggleWithPayload.DEFAULT,
    val isCatalogueDaznDisabled: Boolean = false,
) {
    companion object {
        /**
         * Equals, by data-class equality, any instance built with no arguments.
         */
        val DEFAULT = UnleashFeaturesEntity()
    }
}
