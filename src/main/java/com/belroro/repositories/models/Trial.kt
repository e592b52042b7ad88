/*
 * Models a trial period's length and unit and renders it as localized plural text.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.R
import com.belroro.utils.ResourceReader
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trial(
    val duration: Int = 0,
    val unit: PeriodUnit = PeriodUnit.UNDEFINED,
    val flexible: Boolean = false
) : Parcelable {

    companion object {

        /**
         * A separately built Trial() equals this, yet isEmpty is false for it.
         */
        val EMPTY = Trial()

    }

    // Identity check against the shared EMPTY instance.
    val isEmpty: Boolean
        get() = this === EMPTY

    fun getHumanTrialDuration(resReader: ResourceReader): String {
        // Duration is both plural quantity and format argument, e.g. DAYS with 7 picks the form
        // for 7; other units return empty.
        return when(unit) {
            PeriodUnit.DAYS -> resReader.getQuantityString(R.plurals.notification_period_days, duration, duration)
            PeriodUnit.MONTHS -> resReader.getQuantityString(R.plurals.notification_period_months, duration, duration)
            PeriodUnit.YEARS -> resReader.getQuantityString(R.plurals.notification_period_years, duration, duration)
            else -> ""
        }
    }

}
