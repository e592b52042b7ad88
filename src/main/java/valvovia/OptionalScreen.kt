/*
 * Wraps a Screen that may be null so the wrapper itself can be written to a Parcel and read back.
 * Equality and hash follow the wrapped screen only.
 */
package valvovia

import android.os.Parcel
import com.github.terrakok.modo.Screen
import android.os.Parcelable

class OptionalScreen(public final val screen: Screen?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalScreen) return false
        if (screen != other.screen) return false
        return true
    }

    /**
     * A null screen hashes to 0, which matches equals treating two empty wrappers as equal.
     */
    override fun hashCode(): Int = screen?.hashCode() ?: 0

    override fun toString(): String = "OptionalScreen(screen=" + screen + ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(screen, flags)
    }

    companion object {
        /**
         * createFromParcel reads with OptionalScreen's class loader, so the concrete Screen class
         * written by writeToParcel can be resolved.
         */
        @JvmField
        public final val CREATOR: Parcelable.Creator<OptionalScreen> = object : Parcelable.Creator<OptionalScreen> {
            // Reads the screen back the way writeToParcel wrote it, null marker included.
            override fun createFromParcel(parcel: Parcel): OptionalScreen =
                OptionalScreen(parcel.readParcelable(OptionalScreen::class.java.classLoader))

            override fun newArray(size: Int): Array<OptionalScreen?> = arrayOfNulls(size)
        }
    }
}
