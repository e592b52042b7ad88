/*
 * Parcelable retention event request that carries only its event type, which defaults to
 * USER_CLOSED_PAYWALL.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserClosedPaywall(
    override val eventType: RetentionEventRequestType =
        RetentionEventRequestType.USER_CLOSED_PAYWALL,
) : RetentionEventRequest, Parcelable
