/*
 * Carries an item count, a current position and a playing flag alongside a View's saved state.
 * writeToParcel appends the three values after the superclass data, and CREATOR reads them back in
 * the same order through the Parcel constructor.
 */
package com.belroro.widget.generalbanner

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

@StabilityInferred(parameters = 0)
class SavedState : View.BaseSavedState {
    @JvmField
    var itemCount = 0
    @JvmField
    var currentPosition = 0
    @JvmField
    var isPlaying = false

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Write order must match createFromParcel: superclass state, then itemCount, then
        // currentPosition, then isPlaying. Swapping either side swaps the values.
        dest.writeInt(itemCount)
        dest.writeInt(currentPosition)
        // The Boolean is stored as an Int, true as 1 and false as 0; on reading, any non-zero
        // value becomes true.
        dest.writeInt(if (isPlaying) 1 else 0)
    }

    /**
     * Restores only the superclass part, so the three fields keep their defaults of 0, 0 and false
     * until createFromParcel reads them.
     */
    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                val state = SavedState(parcel)
                state.itemCount = parcel.readInt()
                state.currentPosition = parcel.readInt()
                state.isPlaying = parcel.readInt() != 0
                return state
            }

            override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
        }
    }
}
