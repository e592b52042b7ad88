/*
 * Contract for parcelable outgoing retention events, each tagged with its request type.
 */
package com.belroro.repositories.models

import android.os.Parcelable

interface RetentionEventRequest : Parcelable {
    val eventType: RetentionEventRequestType
}
