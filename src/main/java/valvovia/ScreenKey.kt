/*
 * Wraps a string key so it can travel in a Parcel. writeToParcel stores only the string and
 * CREATOR reads it back, so the two must stay in step if fields are added.
 */
package valvovia

import android.os.Parcel
import android.os.Parcelable

data class ScreenKey(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenKey> = object : Parcelable.Creator<ScreenKey> {
            // The !! throws if the parcel yields a null string at this position.
            override fun createFromParcel(parcel: Parcel): ScreenKey = ScreenKey(parcel.readString()!!)

            override fun newArray(size: Int): Array<ScreenKey?> = arrayOfNulls(size)
        }
    }
}
