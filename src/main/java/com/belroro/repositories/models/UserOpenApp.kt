/*
 * Parcelable retention event request that carries only its event type, which defaults to
 * USER_OPENED_APP.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserOpenApp(
    override val eventType: RetentionEventRequestType =
        RetentionEventRequestType.USER_OPENED_APP,
) : RetentionEventRequest, Parcelable
