/*
 * Holds a VAST time offset as an optional unit plus a float value and makes it Parcelable. The
 * unit is written as its enum ordinal, or -1 for null, followed by the value, and the Parcel
 * constructor must read them back in that same order.
 */
package com.monetization.ads.video.parser.offset

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

open class VastTimeOffset(
    /**
     * @return the unit of this time offset
     */
    val unit: OffsetUnit?,
    /**
     * @return the value of this time offset
     */
    val value: Float,
) : Parcelable {
    enum class OffsetUnit {
        MILLISECONDS,
        PERCENTS,
        POSITION,
    }

    /**
     * Reverses writeToParcel. For example, a PERCENTS offset of 25.0 is written as ordinal 1 then
     * 25.0 and read back into the same unit. Reordering the enum constants would change how
     * existing parcels decode.
     */
    constructor(`in`: Parcel) : this(
        `in`.readInt().let { if (it == -1) null else OffsetUnit.entries.toTypedArray()[it] },
        `in`.readFloat(),
    )

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(unit?.ordinal ?: -1)
        dest.writeFloat(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VastTimeOffset> =
            object : Parcelable.Creator<VastTimeOffset> {
                override fun createFromParcel(`in`: Parcel): VastTimeOffset = VastTimeOffset(`in`)

                override fun newArray(size: Int): Array<VastTimeOffset?> = arrayOfNulls<VastTimeOffset>(size)
            }
    }
}
