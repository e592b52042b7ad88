/*
 * Parcelable retention event request that carries only its event type, which defaults to
 * USER_LOGGED_IN.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLoggedIn(
    override val eventType: RetentionEventRequestType =
        RetentionEventRequestType.USER_LOGGED_IN,
) : RetentionEventRequest, Parcelable
