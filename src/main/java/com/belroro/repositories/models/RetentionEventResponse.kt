/*
 * Contract for parcelable retention event responses, each identifying its kind through type.
 */
package com.belroro.repositories.models

import android.os.Parcelable

interface RetentionEventResponse : Parcelable {
    val type: RetentionEventResponseType
}
