/*
 * Holds a list of Parcelable screens with a selected index and passes them through a Parcel. The
 * layout is the count, then each screen, then selected. createFromParcel reads back in exactly
 * that order.
 */
package valvovia

import android.os.Parcel
import android.os.Parcelable

data class MultiScreenState(override val screens: List<Parcelable>, val selected: Int) : ScreenState6, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiScreenState> = object : Parcelable.Creator<MultiScreenState> {
            override fun createFromParcel(parcel: Parcel): MultiScreenState {
                val size = parcel.readInt()
                val screens = ArrayList<Parcelable>(size)
                repeat(size) {
                    // A null read throws here, so every written entry has to come back non-null.
                    screens.add(parcel.readParcelable<Parcelable>(MultiScreenState::class.java.classLoader)!!)
                }
                return MultiScreenState(screens, parcel.readInt())
            }

            // Used by the platform to allocate typed arrays when unparcelling collections.
            override fun newArray(size: Int): Array<MultiScreenState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.screens.size)
        val it = this.screens.iterator()
        while (it.hasNext()) {
            // Each element is written with its own class info, so the reader's class loader must
            // be able to resolve it.
            parcel.writeParcelable(it.next() as Parcelable, flags)
        }
        parcel.writeInt(this.selected)
    }
}
