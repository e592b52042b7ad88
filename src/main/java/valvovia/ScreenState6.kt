package valvovia

import android.os.Parcelable

/** A screen state that holds a stack of screens. */
interface ScreenState6 {
    val screens: List<Parcelable>
}
