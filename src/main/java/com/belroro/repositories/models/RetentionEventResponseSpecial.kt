/*
 * Carries a response whose type defaults to OPEN_PAYWALL, together with nested paywall properties;
 * every field has a default, so no-argument construction gives the EMPTY instances.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RetentionEventResponseSpecial(
    override val type: RetentionEventResponseType = RetentionEventResponseType.OPEN_PAYWALL,
    val properties: RetentionEventResponsePaywallProperties = RetentionEventResponsePaywallProperties.EMPTY
) : Parcelable, RetentionEventResponse {
    companion object {
        val EMPTY = RetentionEventResponseSpecial()
    }

    /**
     * Paywall slug and string-to-string params, both empty by default.
     */
    @Parcelize
    data class RetentionEventResponsePaywallProperties(
        val paywallSlug: String = "",
        val paywallParams: Map<String, String> = emptyMap()
    ) : Parcelable {
        companion object {
            val EMPTY = RetentionEventResponsePaywallProperties()
        }
    }
}
